// Part of the stand-in for the Bukkit server API.
package org.bukkit;

public enum Particle {
    FIREWORKS_SPARK
}
