package org.bukkit;

import java.util.*;
import net.kyori.adventure.text.Component;
import org.bukkit.inventory.Inventory;

/** Stand-in for the Paper server, its own scheduler and services manager. */
public class Server {

    private final Map<Class<?>, Object> services = new HashMap<>();
    public final Set<Integer> cancelledTasks = new HashSet<>();

    public Server getScheduler() { return this; }
    /**
     * cancelTask only records the id, unlike Paper, whose scheduler stops the task.
     */
    public void cancelTask(int taskId) { cancelledTasks.add(taskId); }
    public Server getServicesManager() { return this; }
    public <T> void register(Class<T> service, T provider) { services.put(service, provider); }
    public <T> T load(Class<T> service) { return service.cast(services.get(service)); }
    public Inventory createInventory(Object holder, int size, Component title) { return new Inventory(size, title); }
}
