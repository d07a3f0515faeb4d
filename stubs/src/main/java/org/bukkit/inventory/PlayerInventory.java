// Part of the stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    void setItemInMainHand(ItemStack item);

    void setItemInOffHand(ItemStack item);
}
