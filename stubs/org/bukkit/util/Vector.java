// Stand-in for the Paper API.
package org.bukkit.util;

public record Vector(double x, double y, double z) {
    public Vector multiply(double m) { return new Vector(x * m, y * m, z * m); }
    public Vector setY(double y) { return new Vector(x, y, z); }
}
