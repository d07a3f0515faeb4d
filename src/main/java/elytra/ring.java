/*
 * Handles an operator-only chat command that draws a circle of solid blocks around a chosen origin
 * and records the ring in a list shared with its creator. The command first checks permission and
 * argument count and resolves the origin. It then checks the block type, radius, boost strength
 * and orientation, in that order. Any failed check sends a red message and returns before a block
 * is placed or anything is recorded. A successful ring appends six ints to the shared static list.
 */
package elytra;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The executor keeps its world, list and plugin in fields, so they persist between commands.
 */
public class ring implements CommandExecutor{
    /**
     * Overwritten at the start of every command with the sender's world, or the world named
     * "world" for a non-player sender.
     */
    World world = Bukkit.getWorld("world");
    /**
     * Static, so every instance shares the list handed to the most recent constructor call; each
     * created ring appends x, y, z, radius, orientation code and boost strength, in that order.
     */
    static ArrayList<Integer> rings;
    JavaPlugin plugin;
    public ring(ArrayList<Integer> ringList, JavaPlugin plugin)
    {
        this.rings =  ringList;
        this.plugin = plugin;
    }

    /**
     * Always returns true, including on errors, so the server never adds its own usage text.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] params){
        //target player's world
        world = sender instanceof Player ? ((Player) sender).getWorld() : Bukkit.getWorld("world");

        //ring coordinates
        int x = 0;
        // Start at zero but are reassigned before use on every path that places blocks.
        int y = 0;
        int z = 0;

        // Only operators get past this check.
        if(!sender.isOp()) {
            sender.sendMessage(ChatColor.RED + "I'm sorry, but you don't have the permissions to do that.");
            return true;
        }else{
            //ring origin
            Location loc = null;
            // Seven arguments mean an explicit origin; if any of the three coordinates starts with
            // "~", all three become offsets from the player's truncated position.
            if(params.length == 7){
                //if location is considered as relative coords
                if(params[4].startsWith("~") || params[5].startsWith("~") || params[6].startsWith("~")){
                    //set x coord properly
                    if(params[4].equals("~"))
                    {
                        // A bare "~" means the player's own coordinate, cut toward zero by the int
                        // cast, so x = 100.7 gives 100.
                        x = (int)((Player) sender).getLocation().getX();
                    }
                    else
                    {
                        // Strips every "~" and adds the rest as an offset, so "~-3" at x = 100.7
                        // gives 97. A plain "10" mixed with a "~" elsewhere is also read as an
                        // offset, giving 110.
                        x = (int)((Player) sender).getLocation().getX() + Integer.parseInt(params[4].replaceAll("~",""));
                    }
                    //set y coord properly
                    if(params[5].equals("~"))
                    {
                        y = (int)((Player) sender).getLocation().getY();
                    }
                    else
                    {
                        y = (int)((Player) sender).getLocation().getY() + Integer.parseInt(params[5].replaceAll("~",""));
                    }
                    //set z coord properly
                    if(params[6].equals("~"))
                    {
                        z = (int)((Player) sender).getLocation().getZ();
                    }
                    else
                    {
                        z = (int)((Player) sender).getLocation().getZ() + Integer.parseInt(params[6].replaceAll("~",""));
                    }
                    //actually set location for ring
                    loc = new Location(world, x, y, z);
                }else{
                    // With no "~" in any coordinate, all three are taken as absolute block
                    // coordinates.
                    loc = new Location(world, Integer.parseInt(params[4]), Integer.parseInt(params[5]), Integer.parseInt(params[6]));
                }
            }else if(params.length == 2 || params.length == 3 || params.length == 4){
                // With two to four arguments the origin is the sender's own truncated position;
                // five or six arguments fall through to the usage message.
                x = (int)((Player) sender).getLocation().getX();
                y = (int)((Player) sender).getLocation().getY();
                z = (int)((Player) sender).getLocation().getZ();
                loc = new Location(world, x, y, z);
            }else{
                // Reached for zero, one, five, six or more than seven arguments.
                sender.sendMessage(ChatColor.RED + "Correct usage: /ering <block> <radius> [strength] [orientation] [x] [y] [z]");
                return true;
            }
            //ring material
            Material mat = Material.matchMaterial(params[0]);
            //make sure ring is a valid ring material
            if(mat != null && mat.isBlock() && !mat.hasGravity() && mat.isSolid()) {
                //ring radius
                int radius = Integer.parseInt(params[1]);
                // Accepts radius 1 to 50 inclusive; this is checked after the material, so a bad
                // block is reported first.
                if (radius > 50 || radius < 1) {
                    sender.sendMessage(ChatColor.RED + "Please use a radius between 1 and 50.");
                    return true;
                }

                //ring boost strength
                int boostStrength = 10;
                // Boost strength defaults to 10 when only block and radius are given.
                if (params.length >= 3) {
                    boostStrength = Integer.parseInt(params[2]);
                }
                // Accepts 0 to 30 inclusive.
                if (boostStrength > 30 || boostStrength < 0) {
                    sender.sendMessage(ChatColor.RED + "Please use a boostStrength between 0 and 30.");
                    return true;
                }

                //if no orientation parameter specified
                if (params.length < 4) {
                    //go around origin at radius "radius" to make ring
                    for (double i = 0; i < 360; i += 0.2) {
                        // Math.cos and Math.sin take i as radians, so the 1800 steps from 0 to 360
                        // wind around the circle many times and set most blocks more than once.
                        x = (int) Math.round(loc.getX() + (radius * Math.cos(i)));
                        // Moves negative coordinates one block further negative, so x = -4 becomes
                        // -5, while zero and positive values stay as they are.
                        if (x < 0) {
                            x--;
                        }
                        z = (int) Math.round(loc.getZ() + (radius * Math.sin(i)));
                        if (z < 0) {
                            z--;
                        }
                        world.getBlockAt(x, (int) loc.getY(), z).setType(mat);
                    }
                } else {
                    // Up and down give the same horizontal ring as the no-orientation case.
                    // North/south stands the ring in the x-y plane, and west/east stands it in the
                    // y-z plane.
                    switch (params[3].toLowerCase()) {
                        //if orientation is up or down
                        case "u":
                        case "up":
                        case "d":
                        case "down":
                            //loop around origin at radius "radius" to make ring
                            for (double i = 0; i < 360; i += 0.2) {
                                x = (int) Math.round(loc.getX() + (radius * Math.cos(i)));
                                if (x < 0) {
                                    x--;
                                }
                                z = (int) Math.round(loc.getZ() + (radius * Math.sin(i)));
                                if (z < 0) {
                                    z--;
                                }
                                world.getBlockAt(x, (int) loc.getY(), z).setType(mat);
                            }
                            break;
                        //if orientation is north or south
                        case "n":
                        case "north":
                        case "s":
                        case "south":
                            // The ring spans x and y around the origin at a single z.
                            for (double i = 0; i < 360; i += 0.2) {
                                x = (int) Math.round(loc.getX() + (radius * Math.cos(i)));
                                if (x < 0) {
                                    x--;
                                }
                                y = (int)Math.round(loc.getY() + (radius * Math.sin(i)));
                                // Positive z ends up unchanged (5 goes to 4, then back to 5),
                                // while zero or negative z moves one lower (0 becomes -1, -3
                                // becomes -4).
                                z = (int) loc.getZ() - 1;
                                if (z > 0) {
                                    z++;
                                }
                                world.getBlockAt(x, y, z).setType(mat);
                            }
                            break;
                        //if orientation is west or east
                        case "w":
                        case "west":
                        case "e":
                        case "east":
                            for (double i = 0; i < 360; i += 0.2) {
                                // Cosine drives y and sine drives z here, at one fixed x.
                                y = (int) Math.round(loc.getY() + (radius * Math.cos(i)));
                                z = (int) Math.round(loc.getZ() + (radius * Math.sin(i)));
                                if (z < 0) {
                                    z--;
                                }
                                // The same negative-coordinate shift is applied to the fixed x.
                                x = (int) loc.getX();
                                if (x < 0) {
                                    x--;
                                }
                                world.getBlockAt(x, y, z).setType(mat);
                            }
                            break;
                        // An unknown orientation returns before any block is placed or anything is
                        // recorded.
                        default:
                            sender.sendMessage(ChatColor.RED + "I'm sorry, you must specific an orientation with either north, south, east, west, up or down.");
                            return true;
                    }
                }

                //create empty list of relevant ring information
                int ringStats[] = new int[6];
                //set ringStats values according to created ring
                ringStats[0] = (int) loc.getX();
                // The stored origin is the truncated location, not the shifted block coordinates
                // used while drawing.
                ringStats[1] = (int) loc.getY();
                ringStats[2] = (int) loc.getZ();
                ringStats[3] = radius;
                // Slot 4, the orientation code, is set just below.
                ringStats[5] = boostStrength;
                //same for orientation
                if (params.length == 2 || params.length == 3 || params[3].equalsIgnoreCase("u") || params[3].equalsIgnoreCase("up") || params[3].equalsIgnoreCase("d") || params[3].equalsIgnoreCase("down")) {
                    // Slot 4 already holds 0 from array creation. The length checks come first and
                    // short-circuit, so params[3] is read only when it exists.
                    ringStats[4] = 0;
                } else if (params[3].equalsIgnoreCase("n") || params[3].equalsIgnoreCase("north") || params[3].equalsIgnoreCase("s") || params[3].equalsIgnoreCase("south")) {
                    // Code 1 marks a north/south ring.
                    ringStats[4] = 1;
                } else if (params[3].equalsIgnoreCase("w") || params[3].equalsIgnoreCase("west") || params[3].equalsIgnoreCase("e") || params[3].equalsIgnoreCase("east")) {
                    // Code 2 marks a west/east ring.
                    ringStats[4] = 2;
                }
                //add ring info to shared list of ring info
                for (int i = 0; i < ringStats.length; i++) {
                    // Appends the six values one after another, so each ring takes six consecutive
                    // entries in the shared list.
                    rings.add(ringStats[i]);
                }

                //output ring has been successfully made
                sender.sendMessage(ChatColor.YELLOW + "Ring successfully created.");
            }else{
                // Covers unknown names and materials that are not solid blocks or that fall under
                // gravity.
                sender.sendMessage(ChatColor.RED + "Invalid block.");
            }
        }
        // The success path also ends here, after the confirmation message.
        return true;
    }
}
