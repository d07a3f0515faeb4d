/*
 * Handles events for players flying with elytra. A right-click with a marked feather while gliding
 * boosts velocity, with a two-second cooldown. Crossing a ring's plane within its radius gives a
 * boost scaled by the ring's strength. Wall-crash damage is cut for helmets carrying LUCK, and
 * breaking a ring block either removes the ring (ops) or is cancelled. Rings come from the shared
 * flat list, six integers each, and each boost starts a two-second spark trail that move events
 * draw.
 */
package elytra;

import java.util.ArrayList;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class MyListener implements Listener {
    /**
     * World used to build ring centre locations and to spawn particles; every handler overwrites
     * it with the event player's world before using it.
     */
    static World w = Bukkit.getWorld("world");
    /**
     * The same list object that MainPlugin and the ring command hold; index 6*i+k is field k of
     * ring i.
     */
    static ArrayList<Integer> rings;
    /**
     * Player name to the time in milliseconds when their trail started; an entry is added only if
     * absent, so a second boost within two seconds does not extend the trail.
     */
    public HashMap<String, Long> trails = new HashMap<String, Long>();
    /**
     * Player name to the time in milliseconds of their last feather boost.
     */
    public HashMap<String, Long> boostCD = new HashMap<String, Long>();

    public MyListener(ArrayList<Integer> ringList)
    {
        rings = ringList;
    }

    @EventHandler
    //Passes every click to the boost method
    public void onClick(PlayerInteractEvent click)
    {
        w = click.getPlayer().getWorld();
        velocityBoost(click);
    }

    @EventHandler
    //Reduces wall collision damage for players wearing a crash helmet
    public void onCrash(EntityDamageEvent crash)
    {
        if(crash.getEntity() instanceof Player) {
            Player p = (Player)crash.getEntity();
            // Only the FLY_INTO_WALL cause is reduced, for example 10 damage becomes 2; unlike the
            // feather check, the LUCK level is not looked at.
            ItemStack helm = p.getEquipment().getHelmet();
            //Cut the damage to 20% if they wear a crash helmet and flew into a wall
            if(helm != null && helm.containsEnchantment(Enchantment.LUCK) && crash.getCause() == EntityDamageEvent.DamageCause.FLY_INTO_WALL)
                crash.setDamage(crash.getDamage() * 0.2);
        }
    }

    @EventHandler
    //Draws the trail, removes it once over 2 seconds old and calls the ringBoost method while gliding
    public void onPlayerMovement(PlayerMoveEvent move)
    {
        w = move.getPlayer().getWorld();
        if(trails.containsKey(move.getPlayer().getName())) {
            if(move.getPlayer().isGliding())
                w.spawnParticle(Particle.FIREWORKS_SPARK, move.getPlayer().getLocation(), 1, 0, 0, 0, 0);
            // The expiry check runs whether or not the player is still gliding, so the entry is
            // dropped on the first move at least 2000 ms after the boost.
            if(trails.get(move.getPlayer().getName()) + 2000 <= System.currentTimeMillis())
                trails.remove(move.getPlayer().getName());
        }
        if(move.getPlayer().isGliding())
            ringBoost(move);
    }

    @EventHandler
    //Call the ring destroy method when a block is broken
    public void onBlockBreak(BlockBreakEvent breaker)
    {
        w = breaker.getPlayer().getWorld();
        ringDestroy(breaker);
    }

    //If the block broken is a ring, remove it if the player is Op
    private void ringDestroy(BlockBreakEvent breaker)
    {
        Location loc = breaker.getBlock().getLocation();
        // Integer division counts only whole groups of six values.
        for(int ringID = 0; ringID < rings.size()/6; ringID ++) {
            int x = rings.get(6 * ringID);
            int y = rings.get(1 + 6 * ringID);
            int z = rings.get(2 + 6 * ringID);
            // A block counts as part of a ring when its truncated distance from the centre is
            // within one of the radius and it lies in the ring's plane: orientation 0 is
            // horizontal at y, 1 lies in the plane at z, 2 in the plane at x. For example, radius
            // 5 accepts truncated distances 4 to 6.
            if((int)loc.distance(new Location(w, x, y, z)) <= rings.get(3 + 6 * ringID) + 1 &&
                    (int)loc.distance(new Location(w, x, y, z)) >= rings.get(3 + 6 * ringID) - 1 && (
                    (rings.get(4 + 6 * ringID) == 0 && loc.getY() == y)||
                    (rings.get(4 + 6 * ringID) == 1 && loc.getZ() == z)||
                    (rings.get(4 + 6 * ringID) == 2 && loc.getX() == x))) {
                if(breaker.getPlayer().isOp()) {
                    // Clearing the sublist removes this ring's six values in place and shifts
                    // later rings down in the shared list, which onDisable then saves.
                    rings.subList(6 * ringID, 6 + 6 * ringID).clear();
                    breaker.getPlayer().sendMessage(ChatColor.YELLOW + "Ring removed.");
                } else {
                    // A non-op cannot break any block that matches a ring.
                    breaker.setCancelled(true);
                    breaker.getPlayer().sendMessage(ChatColor.RED + "You do not have permission to do that");
                }
            }
        }
    }

    //Check whether the player is inside of a ring and if so add to the trail and boost
    private void ringBoost(PlayerMoveEvent move)
    {
        Player p = move.getPlayer();
        Location loc = p.getLocation();
        for(int ringID = 0; ringID < rings.size()/6; ringID ++) {
            int x = rings.get(6 * ringID);
            int y = rings.get(1 + 6 * ringID);
            int z = rings.get(2 + 6 * ringID);
            // The player must be within the radius of the centre, using the untruncated distance,
            // and, below, on the same integer plane coordinate as the ring.
            if(loc.distance(new Location(w, x, y, z)) <= rings.get(3 + 6 * ringID)) {
                int orientation = rings.get(4 + 6 * ringID);
                int boostStrength = rings.get(5 + 6 * ringID);
                if(orientation == 0 && (int)loc.getY() == y) {
                    // With strength 0 the player still gets the particles and a trail; only the
                    // velocity change is skipped.
                    if(boostStrength != 0) {
                        // The new velocity is the look direction times strength*10 plus the
                        // current velocity, shrunk in 5% steps until it is at most strength/4; for
                        // example, strength 4 scales the direction to 40 and then caps the length
                        // at 1.0.
                        Vector v = p.getLocation().getDirection();
                        v.multiply(boostStrength*10);
                        v.add(p.getVelocity());
                        while (v.length() > 2.5 * boostStrength / 10)
                            v.multiply(0.95);
                        p.setVelocity(v);
                    }
                    w.spawnParticle(Particle.FIREWORKS_SPARK, p.getLocation(), 50, 1, 1, 1, 0);
                    if(!trails.containsKey(p.getName()))
                        trails.put(p.getName(), System.currentTimeMillis());
                }
                // Same steps as above for a ring at a fixed z, matched on the player's truncated
                // z.
                if(orientation == 1 && (int)loc.getZ() == z) {
                    if(boostStrength != 0) {
                        Vector v = p.getLocation().getDirection();
                        v.multiply(boostStrength*10);
                        v.add(p.getVelocity());
                        while (v.length() > 2.5 * boostStrength / 10)
                            v.multiply(0.95);
                        p.setVelocity(v);
                    }
                    w.spawnParticle(Particle.FIREWORKS_SPARK, p.getLocation(), 50, 1, 1, 1, 0);
                    if(!trails.containsKey(p.getName()))
                        trails.put(p.getName(), System.currentTimeMillis());
                }
                // Same steps again for a ring at a fixed x.
                if(orientation == 2 && (int)loc.getX() == x) {
                    if(boostStrength != 0) {
                        Vector v = p.getLocation().getDirection();
                        v.multiply(boostStrength*10);
                        v.add(p.getVelocity());
                        while (v.length() > 2.5 * boostStrength / 10)
                            v.multiply(0.95);
                        p.setVelocity(v);
                    }
                    w.spawnParticle(Particle.FIREWORKS_SPARK, p.getLocation(), 50, 1, 1, 1, 0);
                    if(!trails.containsKey(p.getName()))
                        trails.put(p.getName(), System.currentTimeMillis());
                }
            }
        }
    }

    //Receive boost feather boost
    private void velocityBoost(PlayerInteractEvent click) {
        // When a cooldown entry exists, a qualifying boost click after 2000 ms clears it, so the
        // block below fires in the same call; an earlier click only gets the warning.
        if(boostCD.containsKey(click.getPlayer().getName())
                && click.getPlayer().isGliding()
                && click.getItem() != null
                && click.getItem().getType() == Material.FEATHER
                && click.getItem().getEnchantmentLevel(Enchantment.LUCK) == 71
                && (click.getAction() == Action.RIGHT_CLICK_AIR || click.getAction() == Action.RIGHT_CLICK_BLOCK)) {
            if(boostCD.get(click.getPlayer().getName()) + 2000 <= System.currentTimeMillis())
                boostCD.remove(click.getPlayer().getName());
            else
                click.getPlayer().sendMessage(ChatColor.RED + "Please wait 2 seconds between boost feathers.");
        }
        // Reached whenever no cooldown is stored, and it then needs the same gliding, level-71
        // feather and right-click conditions.
        if(!boostCD.containsKey(click.getPlayer().getName())) {
            if (click.getPlayer().isGliding()
                    && click.getItem() != null
                    && click.getItem().getType() == Material.FEATHER
                    && click.getItem().getEnchantmentLevel(Enchantment.LUCK) == 71
                    && (click.getAction() == Action.RIGHT_CLICK_AIR || click.getAction() == Action.RIGHT_CLICK_BLOCK)) {
                Player player = click.getPlayer();
                // The new velocity is the look direction doubled plus the current velocity, cut in
                // 10% steps until its length is at most 2.5; for example, 2 along the look plus
                // 1.5 of the same heading gives 3.5, which becomes about 2.30 after four steps.
                Vector v = player.getLocation().getDirection();
                v.multiply(2);
                v.add(player.getVelocity());
                while (v.length() > 2.5)
                    v.multiply(0.9);
                player.setVelocity(v);
                w.spawnParticle(Particle.FIREWORKS_SPARK, player.getLocation(), 50, 1, 1, 1, 0);
                if(!trails.containsKey(player.getName()))
                    trails.put(player.getName(), System.currentTimeMillis());
                // The cooldown starts at this boost.
                boostCD.put(player.getName(), System.currentTimeMillis());
                // Outside creative mode the held stack is reduced by one and written back to the
                // hand that clicked.
                if (player.getGameMode() != GameMode.CREATIVE) {
                    ItemStack item = click.getItem();
                    item.setAmount(item.getAmount() - 1);
                    if (click.getHand() == EquipmentSlot.OFF_HAND)
                        player.getInventory().setItemInOffHand(item);
                    else
                        player.getInventory().setItemInMainHand(item);
                }
            }
        }
    }
}
