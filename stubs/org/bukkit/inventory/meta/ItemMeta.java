// Stand-in for the Paper API: prints what it is given.
package org.bukkit.inventory.meta;

import java.util.*;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataType;

public class ItemMeta {
    private final PersistentDataContainer tags = new PersistentDataContainer();

    public void displayName(Component name) { System.out.println(MiniMessage.miniMessage().serialize(name)); }
    public void lore(List<Component> lore) { lore.forEach(this::displayName); }
    public void setCustomModelData(Integer data) { System.out.println(data); }
    public PersistentDataContainer getPersistentDataContainer() { return tags; }

    public static class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
        /**
         * The type is ignored, so values come back exactly as stored, while Bukkit checks and
         * converts them by type.
         */
        public void set(NamespacedKey key, PersistentDataType type, Object value) { put(key, value); }
        public Object get(NamespacedKey key, PersistentDataType type) { return get(key); }
    }
}
