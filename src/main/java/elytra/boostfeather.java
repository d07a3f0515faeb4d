/*
 * Gives boost feathers to ops on /eboostfeather. The items are a FEATHER stack named "Boost
 * Feather" with LUCK at level 71, the exact marker the listener checks before boosting. The first
 * argument sets the count and the second names the receiving player; otherwise the sender receives
 * them.
 */
package elytra;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class boostfeather implements CommandExecutor {

        JavaPlugin plug;

        public boostfeather(JavaPlugin plug)
        {
                this.plug = plug;
        }

        @Override
        public boolean onCommand(CommandSender sender, Command comm, String label, String[] params)
        {
                if(sender.isOp()) {
                        // One feather by default when no amount is given.
                        int numFeathers = 1;
                        if (params.length >= 1) {
                                numFeathers = Integer.parseInt(params[0]);
                        }
                        // The range 1 to 64 keeps the request to one stack; for example, 0 or 65
                        // is rejected before any item is made.
                        if (numFeathers <= 0 || numFeathers > 64) {
                                sender.sendMessage(ChatColor.RED + "Please use a value between 1 and 64.");
                                return true;
                        } else {
                                Player player = null;
                                // A player name is read only when there are exactly two arguments;
                                // a single argument is the amount for the sender, and from the
                                // console that gives "Player not found".
                                if (params.length == 2) {
                                        player = Bukkit.getPlayer(params[1]);
                                } else {
                                        player = sender instanceof Player ? (Player) sender : null;
                                }
                                if (player == null) {
                                        sender.sendMessage(ChatColor.RED + "Player not found.");
                                        return true;
                                }
                                ItemStack feather = new ItemStack(Material.FEATHER, numFeathers);
                                ItemMeta meta = feather.getItemMeta();
                                meta.setDisplayName(ChatColor.DARK_AQUA + "Boost Feather");
                                // Passing true ignores the level cap so that 71 can be set, and
                                // the listener's getEnchantmentLevel check needs exactly 71.
                                meta.addEnchant(Enchantment.LUCK, 71, true);
                                feather.setItemMeta(meta);
                                player.getInventory().addItem(feather);
                                return true;
                        }
                }
                // Non-ops end up here; returning true still stops the server from printing the
                // usage line.
                sender.sendMessage(ChatColor.RED + "I'm sorry, but you don't have the permissions to do that.");
                return true;
        }
}
