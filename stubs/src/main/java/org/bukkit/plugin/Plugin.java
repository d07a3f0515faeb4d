// Part of the stand-in for the Bukkit server API.
package org.bukkit.plugin;

public interface Plugin {
}
