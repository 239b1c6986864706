/*
 * Wraps the two currencies a trade can move. Vault money goes through the Economy provider, loaded
 * once from the services manager at construction. PlayerPoints points go through that plugin's
 * static instance on each deposit.
 */
package me.elteto.shadowtrade.manager;

import me.elteto.shadowtrade.ShadowTradePlugin;

import lombok.Getter;
import net.milkbowl.vault.economy.Economy;
import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.entity.Player;

@Getter
public class EconomyManager {

    private final VaultHook vaultHook;
    private final PlayerPointsHook playerPointsHook = new PlayerPointsHook();

    public EconomyManager(ShadowTradePlugin plugin) {
        this.vaultHook = new VaultHook(plugin.getServer().getServicesManager().load(Economy.class));
    }

    public record VaultHook(Economy economy) {

        public void deposit(Player player, double amount) {
            economy.depositPlayer(player, amount);
        }
    }

    public static class PlayerPointsHook {

        /**
         * The PlayerPoints instance is looked up again on every call.
         */
        public void deposit(Player player, int points) {
            PlayerPoints.getInstance().getAPI().give(player.getUniqueId(), points);
        }
    }
}
