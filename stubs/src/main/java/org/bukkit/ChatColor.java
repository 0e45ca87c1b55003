// Stand-in for the Bukkit API, written from what the plug-ins call.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), DARK_GRAY('8'), DARK_GREEN('2'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'),
    WHITE('f'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The section sign and the colour's code, which a client reads as a colour change. */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
