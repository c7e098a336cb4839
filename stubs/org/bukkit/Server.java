// Stand-in for the Paper API: the server and its plugin manager; main is its console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();

    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * This lookup is case-sensitive, while Bukkit's getPlayerExact ignores case.
     */
    public Player getPlayerExact(String name) { return players.get(name); }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName("" + description.get("main")).getConstructor().newInstance();
        plugin.init(server, description);
        plugin.onEnable();
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String line = console.nextLine();
            String[] words = line.replaceAll("\\?$", "").split(" ", -1);
            String[] who = words[0].split("\\+");
            Player player = server.players.computeIfAbsent(who[0], name -> new Player(name, List.of(who).subList(1, who.length)));
            Command command = plugin.getCommand(words[1]);
            String[] commandArgs = Arrays.copyOfRange(words, 2, words.length);
            if (words[1].equals("hit")) {
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player, new Entity(words[2]));
                for (Listener listener : server.listeners) {
                    for (Method method : listener.getClass().getMethods()) {
                        // Every annotated method gets each hit event whatever its parameter type
                        // or priority, while Bukkit calls only handlers for that event type, in
                        // priority order.
                        if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
                    }
                }
            } else if (line.endsWith("?")) {
                System.out.println(command.tabCompleter.onTabComplete(player, command, words[1], commandArgs));
            } else {
                command.executor.onCommand(player, command, words[1], commandArgs);
            }
        }
        plugin.onDisable();
    }
}
