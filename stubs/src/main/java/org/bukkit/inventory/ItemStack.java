// Part of the stand-in for the Bukkit server API: an item stack, whose meta carries its name, lore, colour and enchantments.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private Meta meta = new Meta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        meta.enchants.put(enchantment, level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return meta.enchants.getOrDefault(enchantment, 0);
    }

    public boolean containsEnchantment(Enchantment enchantment) {
        return meta.enchants.containsKey(enchantment);
    }

    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = ((Meta) meta).copy();
        return true;
    }

    @Override
    public String toString() {
        return type + " x" + amount + meta;
    }

    /**
     * Every item gets this meta, so any item's meta casts to LeatherArmorMeta here; in Bukkit only
     * leather armour's does.
     */
    private static class Meta implements LeatherArmorMeta {
        String name;
        List<String> lore;
        Color color;
        Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);

        Meta copy() {
            Meta copy = new Meta();
            copy.name = name;
            copy.lore = lore;
            copy.color = color;
            copy.enchants.putAll(enchants);
            return copy;
        }

        public void setDisplayName(String name) {
            this.name = name;
        }

        public void setLore(List<String> lore) {
            this.lore = lore;
        }

        public void setColor(Color color) {
            this.color = color;
        }

        /**
         * The flag is ignored and true returned; Bukkit rejects an out-of-range level when the
         * flag is false.
         */
        public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
            enchants.put(enchantment, level);
            return true;
        }

        @Override
        public String toString() {
            return (name == null ? "" : " \"" + name + "\"") + (lore == null ? "" : " lore " + lore)
                    + (color == null ? "" : " colour " + color) + (enchants.isEmpty() ? "" : " " + enchants);
        }
    }
}
