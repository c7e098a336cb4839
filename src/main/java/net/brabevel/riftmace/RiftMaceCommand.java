/*
 * Reads the first argument of the riftmace command and either gives a new mace, reloads the config
 * through RiftMaceManager, or shows the cooldown and can also set it. Every path sends the sender
 * one coloured message. Tab completion fills in only the first argument.
 */
package net.brabevel.riftmace;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * /riftmace give, reload and cooldown. Its permission in plugin.yml says who may use it.
 */
public final class RiftMaceCommand implements CommandExecutor, TabCompleter {

    private final RiftMacePlugin plugin;
    private final RiftMaceManager riftMaceManager;

    public RiftMaceCommand(RiftMacePlugin plugin, RiftMaceManager riftMaceManager) {
        this.plugin = plugin;
        this.riftMaceManager = riftMaceManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage(run(sender, args));
        // Returning true stops Bukkit from also sending the plugin.yml usage text, since run
        // already answers bad input.
        return true;
    }

    private Component run(CommandSender sender, String[] args) {
        // With no arguments the subcommand is empty and falls to the usage reply. Matching is
        // case-sensitive, so "Give" also gets usage.
        String subcommand = args.length > 0 ? args[0] : "";
        if (subcommand.equals("give")) {
            // Without a name, a player gives the mace to itself
            Player target = args.length > 1 ? plugin.getServer().getPlayerExact(args[1]) : sender instanceof Player player ? player : null;
            // This is null when no online player has that exact name, or when a sender that is not
            // a player, such as the console, names no one.
            if (target == null) {
                return Component.text("Name an online player.", NamedTextColor.RED);
            }
            target.getInventory().addItem(riftMaceManager.createRiftMace());
            return Component.text("Gave the Rift Mace to " + target.getName(), NamedTextColor.GREEN);
        }
        if (subcommand.equals("reload")) {
            riftMaceManager.loadConfig();
            return Component.text("Config reloaded.", NamedTextColor.GREEN);
        }
        if (!subcommand.equals("cooldown")) {
            return Component.text("Usage: /riftmace give|reload|cooldown", NamedTextColor.RED);
        }
        // With no second argument this only reports the current value. Arguments after the second
        // are ignored.
        if (args.length > 1) {
            try {
                riftMaceManager.setCooldownSeconds(Integer.parseInt(args[1]));
            } catch (NumberFormatException e) {
                // Input such as "2.5" or "abc" ends here, and the cooldown is left as it was.
                return Component.text("Not a whole number: " + args[1], NamedTextColor.RED);
            }
        }
        return Component.text("Cooldown: " + riftMaceManager.getCooldownSeconds() + "s", NamedTextColor.YELLOW);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length != 1) {
            return List.of();
        }
        // Matching is by prefix: an empty first argument lists all three names, and "r" gives only
        // reload.
        return List.of("give", "reload", "cooldown").stream().filter(subcommand -> subcommand.startsWith(args[0])).toList();
    }
}
