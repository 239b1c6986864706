package org.bukkit.inventory;

import java.util.*;
import net.kyori.adventure.text.Component;

/** Stand-in for a Paper inventory: each item takes the first empty slot. */
public class Inventory {

    public final List<ItemStack> contents;
    public final Component title;

    public Inventory(int size, Component title) { contents = Arrays.asList(new ItemStack[size]); this.title = title; }

    /**
     * Unlike Paper, matching stacks are never topped up first.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = contents.indexOf(null);
            if (slot < 0) leftOver.put(i, items[i]);
            else contents.set(slot, items[i]);
        }
        return leftOver;
    }
}
