package org.black_ixx.playerpoints;

import java.util.*;

/** Stand-in for PlayerPoints, its own API: points a player. */
public class PlayerPoints {

    private static final PlayerPoints INSTANCE = new PlayerPoints();
    public final Map<UUID, Integer> points = new HashMap<>();

    public static PlayerPoints getInstance() { return INSTANCE; }
    public PlayerPoints getAPI() { return this; }
    /**
     * Real give returns boolean; this returns nothing.
     */
    public void give(UUID playerId, int amount) { points.merge(playerId, amount, Integer::sum); }
}
