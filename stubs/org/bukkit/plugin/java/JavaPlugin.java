// Stand-in for the Paper API: a plugin; reloadConfig writes plugins/<name>/config.yml where none is, and reads it.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private Logger logger;
    private Path configFile;
    private FileConfiguration config;

    public void init(Server server, Map<String, Object> description) {
        this.server = server;
        logger = Logger.getLogger("" + description.get("name"));
        configFile = Path.of("plugins", "" + description.get("name"), "config.yml");
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put("" + name, new Command());
    }

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public Logger getLogger() { return logger; }
    public Command getCommand(String name) { return commands.get(name); }

    /**
     * This is null until saveDefaultConfig or reloadConfig runs, while Bukkit loads the file on
     * the first call.
     */
    public FileConfiguration getConfig() { return config; }

    public void saveDefaultConfig() { reloadConfig(); }

    public void reloadConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            if (!Files.exists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() throws IOException { Files.writeString(configFile, new Yaml().dump(config.values())); }

    /**
     * Paths here are flat keys, so a dotted path does not reach a nested section as it does in
     * Bukkit.
     */
    public record FileConfiguration(Map<String, Object> values) {
        public String getString(String path, String def) { return Objects.toString(values.get(path), def); }
        public int getInt(String path, int def) { return values.get(path) instanceof Integer value ? value : def; }
        public List<String> getStringList(String path) { return (List<String>) values.getOrDefault(path, List.of()); }
        public void set(String path, Object value) { values.put(path, value); }
    }
}
