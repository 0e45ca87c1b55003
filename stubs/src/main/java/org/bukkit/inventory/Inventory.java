// Stand-in for the Bukkit API, written from what the plug-ins call.
package org.bukkit.inventory;

public interface Inventory {
    void setItem(int index, ItemStack item);

    ItemStack getItem(int index);

    int getSize();

    /** The title given to createInventory. */
    String getName();
}
