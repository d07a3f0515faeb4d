// Part of the stand-in for the Bukkit server API: a velocity or direction.
package org.bukkit.util;

public class Vector {
    private double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector multiply(double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    public Vector add(Vector v) {
        x += v.x;
        y += v.y;
        z += v.z;
        return this;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    // Two decimals; adding 0.0 prints -0.0 as 0.00.
    @Override
    public String toString() {
        // Bukkit prints x,y,z unrounded.
        return String.format("%.2f, %.2f, %.2f", x + 0.0, y + 0.0, z + 0.0);
    }
}
