/*
 * Gives a tagged mace a rift hit: when a player strikes an entity with it, the target is launched
 * along the player's view, and particles, a sound and a message follow. Checks run in order
 * (player damager, bypass permission, main-hand tag, cooldown), and any failure returns early.
 * Item tags and cooldown timestamps come from the shared manager. The event is never cancelled, so
 * normal damage always applies.
 */
package net.brabevel.riftmace;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public final class RiftMaceListener implements Listener {

    private final RiftMacePlugin plugin;
    private final RiftMaceManager riftMaceManager;
    private final MiniMessage miniMessage;

    public RiftMaceListener(RiftMacePlugin plugin, RiftMaceManager riftMaceManager) {
        this.plugin = plugin;
        this.riftMaceManager = riftMaceManager;
        this.miniMessage = MiniMessage.miniMessage();
    }

    /**
     * ignoreCancelled skips hits that another plugin has already cancelled, so blocked damage
     * triggers no effect and starts no cooldown.
     */
    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player player)) {
            return;
        }

        // Players with the bypass permission never trigger the rift effect
        if (player.hasPermission("riftmace.bypass")) {
            return;
        }

        // Only the main hand counts
        ItemStack mainHand = player.getInventory().getItemInMainHand();
        if (!riftMaceManager.isRiftMace(mainHand)) {
            return;
        }

        // Check cooldown
        if (riftMaceManager.isOnCooldown(player.getUniqueId())) {
            // A hit during cooldown still deals its normal damage; only the rift effect is
            // withheld, and the stored timestamp is not refreshed.
            player.sendActionBar(Component.text("Rift Mace on cooldown!", NamedTextColor.RED));
            return;
        }

        // Knockback effect
        Vector knockbackDirection = player.getLocation().getDirection().multiply(0.8).setY(0.4);
        // The horizontal push is 0.8 times the view direction, and the vertical part is replaced
        // by a fixed 0.4 lift, so even a downward swing throws the target up; looking flat along
        // +X gives (0.8, 0.4, 0).
        event.getEntity().setVelocity(knockbackDirection);

        // Visual effects
        event.getEntity().getWorld().spawnParticle(
                Particle.PORTAL,
                event.getEntity().getLocation().add(0, 0.5, 0),
                30,
                0.5, 0.5, 0.5,
                0.1
        );

        event.getEntity().getWorld().playSound(
                event.getEntity().getLocation(),
                Sound.ENTITY_ENDERMAN_TELEPORT,
                1.0f,
                0.8f
        );

        // Notify player
        player.sendMessage(miniMessage.deserialize("<dark_purple>Rift activated!</dark_purple>"));

        // Set cooldown in manager
        riftMaceManager.setCooldown(player.getUniqueId());
    }
}
