// Part of the stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

/**
 * Bukkit's Player extends HumanEntity; this one extends only Entity and CommandSender.
 */
public interface Player extends Entity, CommandSender {
    World getWorld();

    Location getLocation();

    PlayerInventory getInventory();

    EntityEquipment getEquipment();

    boolean isGliding();

    String getName();

    Vector getVelocity();

    void setVelocity(Vector velocity);

    GameMode getGameMode();
}
