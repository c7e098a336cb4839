/*
 * Wires the plugin on enable: writes the default config if none exists, loads it into one manager,
 * and hands that manager to both the command and the hit listener so they share config and
 * cooldowns.
 */
package net.brabevel.riftmace;

import org.bukkit.plugin.java.JavaPlugin;

public final class RiftMacePlugin extends JavaPlugin {

    private RiftMaceManager riftMaceManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        this.riftMaceManager = new RiftMaceManager(this);
        riftMaceManager.loadConfig();

        RiftMaceCommand riftMaceCommand = new RiftMaceCommand(this, riftMaceManager);
        getCommand("riftmace").setExecutor(riftMaceCommand);
        getCommand("riftmace").setTabCompleter(riftMaceCommand);

        getServer().getPluginManager().registerEvents(new RiftMaceListener(this, riftMaceManager), this);

        getLogger().info("RiftMace enabled — ready to shatter reality!");
    }

    @Override
    public void onDisable() {
        getLogger().info("RiftMace disabled.");
    }
}
