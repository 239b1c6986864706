package net.milkbowl.vault.economy;

import java.util.*;
import org.bukkit.entity.Player;

/** Stand-in for Vault's economy: a balance a player. */
public class Economy {

    public final Map<UUID, Double> balances = new HashMap<>();

    /**
     * Returns nothing, unlike Vault's EconomyResponse.
     */
    public void depositPlayer(Player player, double amount) { balances.merge(player.getUniqueId(), amount, Double::sum); }
}
