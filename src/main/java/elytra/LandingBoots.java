/*
 * Command handler that always returns false, so the server answers with the command's registered
 * usage.
 */
package elytra;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LandingBoots implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command comm, String label, String[] params) {
        return false;
    }
}
