// Stand-in for the Bukkit API, written from what the plug-ins call.
package org.bukkit.inventory.meta;

public interface ItemMeta {
    void setDisplayName(String name);

    String getDisplayName();
}
