package org.bukkit.inventory;

/** Stand-in for a Paper item stack. */
public record ItemStack(String type, int amount) {}
