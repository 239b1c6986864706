/*
 * Opens one player's trade window: a 54-slot inventory with no holder, titled with the partner's
 * name.
 */
package me.elteto.shadowtrade.gui;

import me.elteto.shadowtrade.ShadowTradePlugin;
import me.elteto.shadowtrade.model.TradeSession;

import org.bukkit.entity.Player;

public record TradeGUI(ShadowTradePlugin plugin, TradeSession session, Player player) {

    public void open() {
        // A player who is neither side of the session gets player1's name.
        Player other = player.equals(session.getPlayer1()) ? session.getPlayer2() : session.getPlayer1();
        player.openInventory(plugin.getServer().createInventory(null, 54, plugin.parseMessage("Trade with " + other.getName())));
    }
}
