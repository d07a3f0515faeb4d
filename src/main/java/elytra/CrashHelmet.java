/*
 * Builds one crash-helmet item when constructed and puts it in a player's inventory on
 * /crashhelmet. It is a blue-dyed leather helmet with the same name and lore as the crafted one.
 * It carries the LUCK enchantment that the damage listener looks for. It goes to the named player,
 * or to the sender when no name is given.
 */
package elytra;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class CrashHelmet implements CommandExecutor {
    JavaPlugin plug;
    /**
     * Built once in the constructor and passed to addItem on every successful call.
     */
    ItemStack CrashHelm;

    public CrashHelmet(JavaPlugin plug)
    {
        this.plug = plug;
        CrashHelm = new ItemStack(Material.LEATHER_HELMET);
        // addUnsafeEnchantment bypasses the normal level limit; the damage listener only checks
        // that LUCK is present on the helmet, not its level.
        CrashHelm.addUnsafeEnchantment(Enchantment.LUCK, 71);
        LeatherArmorMeta HelmMeta = (LeatherArmorMeta)CrashHelm.getItemMeta();
        HelmMeta.setColor(Color.fromRGB(66,133,196));
        HelmMeta.setDisplayName(ChatColor.DARK_AQUA + "Crash Helmet");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.AQUA + "Protects the wearer from crashes");
        HelmMeta.setLore(lore);
        CrashHelm.setItemMeta(HelmMeta);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command comm, String label, String[] params)
    {
        // With zero arguments the sender is the target; from the console it stays null, so the
        // console is told "Player not found".
        Player p = null;
        if (params.length == 1)
            p = Bukkit.getPlayer(params[0]);
        else if (params.length == 0)
            p = sender instanceof Player ? (Player)sender : null;
        else {
            sender.sendMessage(ChatColor.RED + "Correct usage: /crashhelmet [player]");
            return true;
        }
        if (p == null) {
            sender.sendMessage(ChatColor.RED + "Player not found.");
            return true;
        }
        // The op check comes after the lookup, so a non-op who names an absent player sees "Player
        // not found" rather than the permission message.
        if(sender.isOp()) {
            p.getInventory().addItem(CrashHelm);
            return true;
        }
        sender.sendMessage(ChatColor.RED + "I'm sorry, but you don't have the permissions to do that.");
        return true;
    }
}
