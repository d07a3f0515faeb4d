/*
 * Answers the /betterelytra command with help text in chat and changes no state. With no arguments
 * it shows a banner. A lone "help" lists the commands. Any two-word call prints usage for the ring
 * or boost-feather command, chosen by the second word. Returning false lets the server show the
 * command's registered usage.
 */
package elytra;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterElytra implements CommandExecutor {
    JavaPlugin plug;

    public BetterElytra(JavaPlugin plug) {
        this.plug = plug;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command comm, String label, String[] params) {
        // No arguments: show the banner and stop, so every later check can rely on at least one
        // element being present.
        if (params.length == 0) {
            sender.sendMessage(ChatColor.GOLD + "Type '/BetterElytra help' for help" + ChatColor.GRAY +
                    "\n=*=Developed by skyglider, with thanks to windrunner=*=\n" +
                    "If you have any suggestions, comments, or concerns, please email me at skyglider@mail.example");
            return (true);
        }
        if (params.length >= 1) {
            // Only an exact one-word "help" lists the commands; "help" followed by more words
            // falls through to the two-word branch.
            if (params[0].equalsIgnoreCase("help") && params.length == 1) {
                sender.sendMessage(ChatColor.GOLD + "Commands:\n/eRing\n/eBoostFeather\n"+ ChatColor.BLUE + "Type /betterelytra help [Command] for more help");
                return (true);
            } else if (params.length == 2) {
                if (params[1].equalsIgnoreCase("ring") || params[1].equalsIgnoreCase("ering") || params[1].equalsIgnoreCase("/ering") || params[1].equalsIgnoreCase("/ring")) {
                    sender.sendMessage(ChatColor.DARK_GRAY + "usage: /ering <block> <radius> [strength] [orientation] [x] [y] [z]" + ChatColor.BLUE +
                            "\nblock: The type of block the ring is to be made of" +
                            "\nradius: The radius of the ring" +
                            "\nstrength: How powerful the boost received is" +
                            "\norientation: north, south, east, west, up, or down, specifies the direction of the ring");
                } else if (params[1].equalsIgnoreCase("boostfeather") || params[1].equalsIgnoreCase("eboostfeather") || params[1].equalsIgnoreCase("/eboostfeather") || params[1].equalsIgnoreCase("/boostfeather")) {
                    sender.sendMessage(ChatColor.DARK_GRAY + "usage: /eboostfeather [amount] [player]" + ChatColor.BLUE +
                            "\nGive the specified player a boost feather, which can be used while gliding to receive a boost using mouse2");
                } else {
                    sender.sendMessage(ChatColor.RED + "That's not a command!");
                }
                // Every two-word call counts as handled, even an unknown topic, so the server adds
                // no usage line of its own.
                return (true);
            }
        }
        // Reached for a single word other than "help", or for three or more words; false makes the
        // server print the command's usage.
        return (false);
    }
}
