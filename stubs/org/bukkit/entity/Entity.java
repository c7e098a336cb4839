// Stand-in for the Paper API: an entity at one spot, facing +z.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.util.Vector;

public class Entity {
    private final String name;

    public Entity(String name) { this.name = name; }
    public String getName() { return name; }
    public World getWorld() { return new World(); }
    public Location getLocation() { return new Location(0, 64, 0); }
    /**
     * This only prints the vector and nothing moves, unlike Bukkit.
     */
    public void setVelocity(Vector velocity) { System.out.println(name + " velocity " + velocity); }

    public record Location(double x, double y, double z) {
        public Location add(double x, double y, double z) { return new Location(this.x + x, this.y + y, this.z + z); }
        public Vector getDirection() { return new Vector(0, 0, 1); }
    }

    public static class World {
        /**
         * Offsets and speed are ignored here, unlike Bukkit.
         */
        public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double speed) {
            System.out.println(count + " " + particle + " at " + location);
        }
        public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(sound + " at " + location); }
    }
}
