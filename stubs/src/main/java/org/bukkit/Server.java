// Part of the stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public interface Server {
    World getWorld(String name);

    Player getPlayer(String name);

    PluginManager getPluginManager();

    boolean addRecipe(Recipe recipe);
}
