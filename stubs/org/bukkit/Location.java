package org.bukkit;

/** Stand-in for a Paper location. */
public record Location(World world, double x, double z) {}
