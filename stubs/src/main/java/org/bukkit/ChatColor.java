// Part of the stand-in for the Bukkit server API: chat colours, "§" and a code.
package org.bukkit;

public enum ChatColor {
    RED('c'), DARK_AQUA('3'), AQUA('b');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
