package org.bukkit.entity;

import java.util.*;
import net.kyori.adventure.text.Component;
import org.bukkit.*;
import org.bukkit.inventory.Inventory;

/** Stand-in for a Paper player: chat, inventory, place, open window. */
public class Player {

    private final UUID uniqueId = UUID.randomUUID();
    private final Inventory inventory = new Inventory(36, null);
    private final String name;
    private final Location location;
    public final List<Component> messages = new ArrayList<>();
    public boolean online = true;
    public Inventory openWindow;

    public Player(String name, Location location) { this.name = name; this.location = location; }

    public UUID getUniqueId() { return uniqueId; }
    public String getName() { return name; }
    public boolean isOnline() { return online; }
    public void sendMessage(Component message) { messages.add(message); }
    public Inventory getInventory() { return inventory; }
    public World getWorld() { return location.world(); }
    public Location getLocation() { return location; }
    /**
     * Returns nothing and only stores the window, unlike Paper, which returns the opened
     * InventoryView.
     */
    public void openInventory(Inventory window) { openWindow = window; }
    public void closeInventory() { openWindow = null; }
}
