// Part of the stand-in for the Bukkit server API: the blocks and items BetterElytra names or builds rings of.
package org.bukkit;

public enum Material {
    AIR(true, false, false), STONE(true, true, false), GOLD_BLOCK(true, true, false), LAPIS_BLOCK(true, true, false),
    SAND(true, true, true), TORCH(true, false, false),
    FEATHER(false, false, false), LEATHER_HELMET(false, false, false), GLOWSTONE_DUST(false, false, false),
    SUGAR(false, false, false), ELYTRA(false, false, false), NETHER_STAR(false, false, false), EYE_OF_ENDER(false, false, false);

    private final boolean block, solid, gravity;

    Material(boolean block, boolean solid, boolean gravity) {
        this.block = block;
        this.solid = solid;
        this.gravity = gravity;
    }

    public static Material matchMaterial(String name) {
        try {
            // Bukkit also turns spaces into underscores and drops other symbols; this stub only
            // upper-cases and strips a minecraft: prefix.
            return valueOf(name.toUpperCase().replaceFirst("^MINECRAFT:", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean hasGravity() {
        return gravity;
    }
}
