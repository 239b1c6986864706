/*
 * One side's stake in a trade: items under integer keys, plus amounts of money and points.
 */
package me.elteto.shadowtrade.model;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import org.bukkit.inventory.ItemStack;

@Getter
@Setter
public class TradeOffer {

    private final Map<Integer, ItemStack> items = new HashMap<>();
    private double money;
    private int playerPoints;
}
