/*
 * Builds the mace item, recognises it by a persistent-data tag, and tracks per-player cooldowns as
 * last-use timestamps. loadConfig must run before createRiftMace or isOnCooldown, since name, lore
 * and cooldown length are only filled there. Items are identified solely by the tag, so changing
 * the name, lore or model data in config does not stop existing maces from being recognised.
 */
package net.brabevel.riftmace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextDecoration;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public final class RiftMaceManager {

    private final JavaPlugin plugin;
    private final NamespacedKey riftMaceKey;
    private final MiniMessage miniMessage;

    private String maceName;
    private List<String> maceLore;
    /**
     * Length in seconds, read live by isOnCooldown, so changing it also moves the window for
     * timestamps already stored.
     */
    private int cooldownSeconds;
    private int customModelData;

    // Cooldown map to keep track of player cooldowns
    private final Map<UUID, Long> cooldowns;

    public RiftMaceManager(JavaPlugin plugin) {
        this.plugin = plugin;
        this.riftMaceKey = new NamespacedKey(plugin, "rift_mace");
        this.miniMessage = MiniMessage.miniMessage();
        this.cooldowns = new HashMap<>();
    }

    public void loadConfig() {
        plugin.reloadConfig();
        this.maceName = plugin.getConfig().getString("mace-name", "<gold>Rift Mace");
        // getStringList yields an empty list for a missing key, so the item gets empty lore rather
        // than failing.
        this.maceLore = plugin.getConfig().getStringList("mace-lore");
        this.cooldownSeconds = plugin.getConfig().getInt("cooldown", 5);
        this.customModelData = plugin.getConfig().getInt("custom-model-data", 123456);

        plugin.getLogger().info("RiftMace config loaded: Cooldown=" + cooldownSeconds + "s, CustomModelData=" + customModelData);
    }

    public ItemStack createRiftMace() {
        ItemStack mace = new ItemStack(Material.NETHERITE_AXE, 1);
        ItemMeta meta = mace.getItemMeta();
        // Without meta, the plain axe is returned untagged, so isRiftMace will not accept it.
        if (meta == null) {
            return mace;
        }

        // Name
        meta.displayName(miniMessage.deserialize(maceName).decoration(TextDecoration.ITALIC, false));

        // Lore
        List<Component> loreComponents = new ArrayList<>();
        for (String loreLine : maceLore) {
            loreComponents.add(miniMessage.deserialize(loreLine).decoration(TextDecoration.ITALIC, false));
        }
        meta.lore(loreComponents);

        // CustomModelData
        meta.setCustomModelData(customModelData);

        // Persistent data
        meta.getPersistentDataContainer().set(riftMaceKey, PersistentDataType.STRING, "rift_mace");

        mace.setItemMeta(meta);
        return mace;
    }

    public boolean isRiftMace(ItemStack item) {
        if (item == null || !item.hasItemMeta()) {
            return false;
        }
        ItemMeta meta = item.getItemMeta();
        if (meta == null) {
            return false;
        }
        return "rift_mace".equals(meta.getPersistentDataContainer().get(riftMaceKey, PersistentDataType.STRING));
    }

    public boolean isOnCooldown(UUID playerUuid) {
        Long lastUse = cooldowns.get(playerUuid);
        if (lastUse == null) {
            return false;
        }
        // Multiplying by 1000L keeps the product a long. With a cooldown of 5 and last use at
        // 10,000 ms, time 14,999 gives 4,999 < 5,000 (on cooldown), while 15,000 does not; a
        // cooldown of 0 or less never blocks.
        return (System.currentTimeMillis() - lastUse) < cooldownSeconds * 1000L;
    }

    public void setCooldown(UUID playerUuid) {
        cooldowns.put(playerUuid, System.currentTimeMillis());
    }

    public int getCooldownSeconds() {
        return cooldownSeconds;
    }

    /**
     * The new value takes effect in memory first; if saving fails the error is only logged, and
     * the next loadConfig rereads the file and restores the old value.
     */
    public void setCooldownSeconds(int seconds) {
        this.cooldownSeconds = seconds;
        plugin.getConfig().set("cooldown", seconds);
        try {
            plugin.saveConfig();
            plugin.getLogger().info("RiftMace cooldown updated to " + seconds + " seconds.");
        } catch (Exception e) {
            plugin.getLogger().severe("Failed to save config: " + e.getMessage());
        }
    }
}
