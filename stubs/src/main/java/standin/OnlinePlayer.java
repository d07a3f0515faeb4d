// Part of the stand-in for the Bukkit server API: a player on the host, with its inventory and helmet.
package standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class OnlinePlayer implements Player, PlayerInventory, EntityEquipment {
    private final Host host;
    private final String name;
    boolean op, gliding;
    GameMode gameMode = GameMode.SURVIVAL;
    double x = 0.5, y = 64, z = 0.5;
    float yaw, pitch;
    private Vector velocity = new Vector(0, 0, 0);
    final ItemStack[] slots = new ItemStack[36];
    int held;
    ItemStack helmet, offHand;
    ServerWorld world;

    OnlinePlayer(Host host, String name) {
        this.host = host;
        this.name = name;
        world = host.worlds.get("world");
    }

    public void sendMessage(String message) {
        host.print("[" + name + "] " + message);
    }

    public boolean isOp() {
        return op;
    }

    public String getName() {
        return name;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    public boolean isGliding() {
        return gliding;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public PlayerInventory getInventory() {
        return this;
    }

    public EntityEquipment getEquipment() {
        return this;
    }

    /**
     * Unlike Bukkit, which first tops up matching stacks and returns the leftovers that do not
     * fit, each item here takes the next empty slot and the returned map is always empty.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        for (ItemStack item : items)
            slots[Arrays.asList(slots).indexOf(null)] = item;
        return new HashMap<>();
    }

    // A stack used up to nothing leaves the hand empty.
    public void setItemInMainHand(ItemStack item) {
        slots[held] = item.getAmount() > 0 ? item : null;
    }

    public void setItemInOffHand(ItemStack item) {
        offHand = item.getAmount() > 0 ? item : null;
    }

    public ItemStack getHelmet() {
        return helmet;
    }
}
