package org.bukkit.plugin.java;

import org.bukkit.Server;

/** Stand-in for Paper's plugin base class; enable() is the server's start. */
public abstract class JavaPlugin {

    private Server server;

    public Server getServer() { return server; }
    public void onEnable() {}
    public final void enable(Server server) { this.server = server; onEnable(); }
}
