/*
 * Plugin entry point. On enable it loads the saved ring list from config, adds the crafting
 * recipes that config flags switch on, registers the event listener and binds four command names
 * to their executors. The same rings list object goes to both the listener and the ring command,
 * so rings added or removed at runtime are shared between them. On disable that list is written
 * back to config and saved.
 */
package elytra;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class MainPlugin extends JavaPlugin {
    /**
     * Flat list in which each ring takes six consecutive integers, read by the listener as x, y,
     * z, radius, orientation and boost strength.
     */
    static ArrayList<Integer> rings = new ArrayList<Integer>();

    @Override
    public void onEnable()
    {
        // Writes the bundled default config only when none exists yet, so the flag and ring reads
        // below find their keys.
        saveDefaultConfig();
        // Replaces the static list with the saved one before it is handed to the listener and the
        // ring command below, so both work on this same instance.
        rings = (ArrayList<Integer>)this.getConfig().getIntegerList("rings");
        if(getConfig().getBoolean("craftableBoostFeather"))
            BoostFeatherRecipe();
        if(getConfig().getBoolean("craftableElytra"))
            ElytraRecipe();
        if(getConfig().getBoolean("craftableCrashHelmet"))
            CrashHelmetRecipe();
        this.getServer().getPluginManager().registerEvents(new MyListener(rings), this);
        this.getCommand("eboostfeather").setExecutor(new boostfeather(this));
        this.getCommand("ering").setExecutor(new ring(rings, this));
        this.getCommand("betterelytra").setExecutor(new BetterElytra(this));
        this.getCommand("crashhelmet").setExecutor(new CrashHelmet(this));
    }

    //Save config on disable so rings aren't de-rezzed
    @Override
    public void onDisable()
    {
        getConfig().set("rings", rings);
        this.saveConfig();
    }

    //Crash Helmet recipe
    private void CrashHelmetRecipe()
    {
        ItemStack CrashHelm = new ItemStack(Material.LEATHER_HELMET);
        // LUCK is the marker the damage listener checks; the helmet is built the same way as the
        // one the /crashhelmet command gives out.
        CrashHelm.addUnsafeEnchantment(Enchantment.LUCK, 71);
        LeatherArmorMeta HelmMeta = (LeatherArmorMeta)CrashHelm.getItemMeta();
        HelmMeta.setColor(Color.fromRGB(66,133,196));
        HelmMeta.setDisplayName(ChatColor.DARK_AQUA + "Crash Helmet");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.AQUA + "Protects the wearer from crashes");
        HelmMeta.setLore(lore);
        CrashHelm.setItemMeta(HelmMeta);
        ShapedRecipe CrashHelmRecipe = new ShapedRecipe(CrashHelm);
        CrashHelmRecipe.shape("LIL", "L L");
        CrashHelmRecipe.setIngredient('L', Material.LAPIS_BLOCK);
        CrashHelmRecipe.setIngredient('I', Material.LAPIS_BLOCK);
        getServer().addRecipe(CrashHelmRecipe);
    }

    //Boost feather recipe
    private void BoostFeatherRecipe()
    {
        ItemStack BoostFeather = new ItemStack(Material.FEATHER);
        // Level 71 matters: the listener boosts only for a feather whose LUCK level is exactly 71.
        BoostFeather.addUnsafeEnchantment(Enchantment.LUCK, 71);
        ItemMeta meta = BoostFeather.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_AQUA + "Boost Feather");
        BoostFeather.setItemMeta(meta);
        ShapedRecipe BoostFeatherRecipe = new ShapedRecipe(BoostFeather);
        // Feather in the centre, glowstone dust on the four edges and sugar in the four corners.
        BoostFeatherRecipe.shape("ABA", "BEB", "ABA");
        BoostFeatherRecipe.setIngredient('B', Material.GLOWSTONE_DUST);
        BoostFeatherRecipe.setIngredient('A', Material.SUGAR);
        BoostFeatherRecipe.setIngredient('E', Material.FEATHER);
        getServer().addRecipe(BoostFeatherRecipe);
    }

    //Elytra Recipe
    private void ElytraRecipe()
    {
        ItemStack Elytra = new ItemStack(Material.ELYTRA);
        ShapedRecipe ElytraRecipe = new ShapedRecipe(Elytra);
        // Feathers down both sides, a nether star in the centre and an eye of ender at bottom
        // centre; the top centre stays empty.
        ElytraRecipe.shape("F F", "FSF", "FEF");
        ElytraRecipe.setIngredient('F', Material.FEATHER);
        ElytraRecipe.setIngredient('S', Material.NETHER_STAR);
        ElytraRecipe.setIngredient('E', Material.EYE_OF_ENDER);
        getServer().addRecipe(ElytraRecipe);
    }
}
