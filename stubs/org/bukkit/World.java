package org.bukkit;

import java.util.*;
import org.bukkit.inventory.ItemStack;

/** Stand-in for a Paper world: what was dropped, and where. */
public class World {

    public final List<Map.Entry<Location, ItemStack>> drops = new ArrayList<>();

    /**
     * Records exact location; Paper offsets randomly.
     */
    public void dropItemNaturally(Location location, ItemStack item) { drops.add(Map.entry(location, item)); }
}
