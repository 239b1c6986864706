/*
 * Drives the plugin on stub server classes: the constructor enables it, starts a trade from Alice
 * to Bob and fills both offers, so each test begins from that open session. Tests read the stubs'
 * recorded state, mostly through state(); main repeats the setup, completes the trade and prints
 * both players.
 */
package me.elteto.shadowtrade;

import static org.junit.Assert.*;

import java.util.*;

import me.elteto.shadowtrade.manager.TradeManager;
import me.elteto.shadowtrade.model.TradeSession;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.milkbowl.vault.economy.Economy;
import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/** Plays the server: enables the plugin, lets two players join and fill a trade; main() completes it. */
public class TradeManagerTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server, economy and world.
     */
    Server server = new Server();
    Economy economy = new Economy();
    World world = new World();
    /**
     * PlayerPoints is one static instance for the whole run, but new players get new UUIDs, so
     * tests never share point counts.
     */
    Player alice = new Player("Alice", new Location(world, 1, 1));
    Player bob = new Player("Bob", new Location(world, 2, 2));
    TradeManager trades;
    TradeSession session;

    public TradeManagerTest() {
        // Must come before enable, because onEnable loads the Economy provider at once.
        server.register(Economy.class, economy);
        ShadowTradePlugin plugin = new ShadowTradePlugin();
        plugin.enable(server);
        trades = plugin.getTradeManager();
        trades.startTrade(alice, bob);
        session = trades.getSession(alice);
        // Alice's offer1 holds a sword and 5 points; Bob's offer2 holds 9 bread and 100 money.
        session.getOffer1().getItems().put(0, new ItemStack("SWORD", 1));
        session.getOffer1().setPlayerPoints(5);
        session.getOffer2().getItems().put(0, new ItemStack("BREAD", 9));
        session.getOffer2().setMoney(100);
    }

    /** Slot 0, money, points, first message; " open" while trading or in a window. */
    String state(Player player) {
        // A never-credited balance prints null while a zero deposit prints 0.0 or 0, and a player
        // with no message makes get(0) throw; refused Carol reads "null null null <red>...".
        return player.getInventory().contents.get(0) + " " + economy.balances.get(player.getUniqueId()) + " "
                + PlayerPoints.getInstance().points.get(player.getUniqueId()) + " "
                + MiniMessage.miniMessage().serialize(player.messages.get(0))
                + (trades.isInTrade(player) || player.openWindow != null ? " open" : "");
    }

    public static void main(String[] args) {
        TradeManagerTest game = new TradeManagerTest();
        game.trades.completeTrade(game.session);
        System.out.println("Alice: " + game.state(game.alice) + "\nBob: " + game.state(game.bob));
    }

    @Test
    public void startOpensWindowsAndRefusesPlayersAlreadyTrading() {
        assertEquals(Component.text("Trade with Bob"), alice.openWindow.title);
        assertEquals(Component.text("Trade with Alice"), bob.openWindow.title);
        Player carol = new Player("Carol", bob.getLocation());
        trades.startTrade(carol, bob);
        assertEquals("null null null <red>One of the players is already in a trade!", state(carol));
        assertSame(session, trades.getSession(bob));
    }

    @Test
    public void completeGivesEachPlayerTheOtherOffer() {
        trades.completeTrade(session);
        // Alice's 0 points and Bob's 0.0 money, rather than null, show that even the empty amounts
        // were deposited.
        assertEquals("ItemStack[type=BREAD, amount=9] 100.0 0 <green>Trade completed successfully!", state(alice));
        assertEquals("ItemStack[type=SWORD, amount=1] 0.0 5 <green>Trade completed successfully!", state(bob));
    }

    @Test
    public void cancelReturnsEachOfferToItsOwnerAndStopsTheCountdown() {
        // A null session must pass without throwing.
        trades.cancelTrade(null, "none");
        session.setCountdownTaskId(7);
        // With all 36 of Bob's slots full of dirt, his returned bread finds no empty slot and must
        // drop at his location.
        Collections.fill(bob.getInventory().contents, new ItemStack("DIRT", 1));
        trades.cancelTrade(session, "gone");
        assertEquals(List.of(Map.entry(bob.getLocation(), new ItemStack("BREAD", 9))), world.drops);
        assertEquals(Set.of(7), server.cancelledTasks);
        assertEquals("ItemStack[type=SWORD, amount=1] 0.0 5 <red>Trade cancelled: gone", state(alice));
        assertEquals("ItemStack[type=DIRT, amount=1] 100.0 0 <red>Trade cancelled: gone", state(bob));
    }
}
