// Stand-in for the Paper API.
package org.bukkit.entity;

import java.util.*;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {
    private final List<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, List<String> permissions) { super(name); this.permissions = permissions; }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName().getBytes()); }
    public PlayerInventory getInventory() { return inventory; }
    @Override public void sendMessage(Component message) { System.out.println(getName() + ": " + MiniMessage.miniMessage().serialize(message)); }
    @Override public void sendActionBar(Component message) { sendMessage(message); }

    public static class PlayerInventory extends ArrayList<ItemStack> {
        public void addItem(ItemStack item) { add(item); }
        /**
         * An empty inventory gives null, while Bukkit returns an air item for an empty hand.
         */
        public ItemStack getItemInMainHand() { return isEmpty() ? null : get(0); }
    }
}
