/*
 * Tracks two-player trade sessions and settles them. startTrade registers one TradeSession under
 * its id and under both players' UUIDs, then opens a TradeGUI for each player, and isInTrade and
 * getSession look players up in the by-player map. cancelTrade gives each player back their own
 * offer, while completeTrade gives each player the other's offer. Both methods deposit money and
 * points through the economy manager's two hooks, send messages, remove the three map entries and
 * close inventories.
 */
package me.elteto.shadowtrade.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.elteto.shadowtrade.ShadowTradePlugin;
import me.elteto.shadowtrade.gui.TradeGUI;
import me.elteto.shadowtrade.model.TradeSession;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TradeManager {

    private final ShadowTradePlugin plugin;
    /**
     * Keyed by player UUID, so each session appears twice, once per participant, and both entries
     * must be removed together.
     */
    private final Map<UUID, TradeSession> activeTradesByPlayer = new HashMap<>();
    /**
     * Keyed by the session's own id and kept in step with the by-player map on every add and
     * remove.
     */
    private final Map<UUID, TradeSession> activeTradesBySession = new HashMap<>();

    public TradeManager(ShadowTradePlugin plugin) {
        this.plugin = plugin;
    }

    public void startTrade(Player player1, Player player2) {
        // If either player is busy, nothing is registered. player1 always gets the refusal, and
        // player2 gets it only if online.
        if (isInTrade(player1) || isInTrade(player2)) {
            player1.sendMessage(plugin.parseMessage("<red>One of the players is already in a trade!"));
            if (player2.isOnline()) {
                player2.sendMessage(plugin.parseMessage("<red>One of the players is already in a trade!"));
            }
            return;
        }

        // The maps are filled before either GUI opens, so getSession already finds this session
        // for both players once their windows appear.
        TradeSession session = new TradeSession(player1, player2);
        activeTradesBySession.put(session.getId(), session);
        activeTradesByPlayer.put(player1.getUniqueId(), session);
        activeTradesByPlayer.put(player2.getUniqueId(), session);

        TradeGUI gui1 = new TradeGUI(plugin, session, player1);
        TradeGUI gui2 = new TradeGUI(plugin, session, player2);

        gui1.open();
        gui2.open();
    }

    public boolean isInTrade(Player player) {
        return activeTradesByPlayer.containsKey(player.getUniqueId());
    }

    public TradeSession getSession(Player player) {
        return activeTradesByPlayer.get(player.getUniqueId());
    }

    public void cancelTrade(TradeSession session, String reason) {
        // A null session does nothing, so a caller can pass getSession's result for a player who
        // is not trading.
        if (session == null) return;

        // Return items and money
        returnItems(session.getPlayer1(), session.getOffer1().getItems());
        // Each player gets back their own offer, and an offline player's items are dropped at
        // their location.
        returnItems(session.getPlayer2(), session.getOffer2().getItems());
        
        plugin.getEconomyManager().getVaultHook().deposit(session.getPlayer1(), session.getOffer1().getMoney());
        plugin.getEconomyManager().getVaultHook().deposit(session.getPlayer2(), session.getOffer2().getMoney());
        
        plugin.getEconomyManager().getPlayerPointsHook().deposit(session.getPlayer1(), session.getOffer1().getPlayerPoints());
        plugin.getEconomyManager().getPlayerPointsHook().deposit(session.getPlayer2(), session.getOffer2().getPlayerPoints());

        // -1 means no countdown was scheduled. Otherwise the task is cancelled so it cannot run
        // after the session ends.
        if (session.getCountdownTaskId() != -1) {
            plugin.getServer().getScheduler().cancelTask(session.getCountdownTaskId());
        }

        // Notify players
        if (session.getPlayer1().isOnline()) {
            session.getPlayer1().sendMessage(plugin.parseMessage("<red>Trade cancelled: " + reason));
        }
        if (session.getPlayer2().isOnline()) {
            session.getPlayer2().sendMessage(plugin.parseMessage("<red>Trade cancelled: " + reason));
        }

        // After these removals, isInTrade is false for both players.
        activeTradesBySession.remove(session.getId());
        activeTradesByPlayer.remove(session.getPlayer1().getUniqueId());
        activeTradesByPlayer.remove(session.getPlayer2().getUniqueId());

        if (session.getPlayer1().isOnline()) session.getPlayer1().closeInventory();
        if (session.getPlayer2().isOnline()) session.getPlayer2().closeInventory();
    }

    public void completeTrade(TradeSession session) {
        if (session == null) return;

        // Give items and money
        giveItems(session.getPlayer1(), session.getOffer2().getItems());
        // The offers are crossed here, so player1 receives offer2 and player2 receives offer1.
        // cancelTrade pairs each player with their own offer.
        giveItems(session.getPlayer2(), session.getOffer1().getItems());
        
        plugin.getEconomyManager().getVaultHook().deposit(session.getPlayer1(), session.getOffer2().getMoney());
        plugin.getEconomyManager().getVaultHook().deposit(session.getPlayer2(), session.getOffer1().getMoney());
        
        plugin.getEconomyManager().getPlayerPointsHook().deposit(session.getPlayer1(), session.getOffer2().getPlayerPoints());
        plugin.getEconomyManager().getPlayerPointsHook().deposit(session.getPlayer2(), session.getOffer1().getPlayerPoints());

        // Notify players
        session.getPlayer1().sendMessage(plugin.parseMessage("<green>Trade completed successfully!"));
        session.getPlayer2().sendMessage(plugin.parseMessage("<green>Trade completed successfully!"));

        activeTradesBySession.remove(session.getId());
        activeTradesByPlayer.remove(session.getPlayer1().getUniqueId());
        activeTradesByPlayer.remove(session.getPlayer2().getUniqueId());

        session.getPlayer1().closeInventory();
        session.getPlayer2().closeInventory();
    }

    /**
     * For an online player, addItem returns the stacks that did not fit, and each one is dropped
     * at the player's location. For example, if a stack of 64 fits only 10, the remaining 54 are
     * dropped.
     */
    private void returnItems(Player player, Map<Integer, ItemStack> items) {
        if (!player.isOnline()) {
            for (ItemStack item : items.values()) {
                player.getWorld().dropItemNaturally(player.getLocation(), item);
            }
            return;
        }

        for (ItemStack item : items.values()) {
            Map<Integer, ItemStack> leftOvers = player.getInventory().addItem(item);
            for (ItemStack left : leftOvers.values()) {
                player.getWorld().dropItemNaturally(player.getLocation(), left);
            }
        }
    }

    /**
     * Delegates to returnItems, so traded items follow the same inventory-or-drop placement.
     */
    private void giveItems(Player player, Map<Integer, ItemStack> items) {
        returnItems(player, items);
    }
}
