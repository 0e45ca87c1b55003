// Stand-in for the Bukkit API, written from what the plug-ins call.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    void setItem(int index, ItemStack item);

    ItemStack getItem(int index);

    int getSize();

    /** The title given to createInventory. */
    String getName();

    /** Returns the items that found no room, keyed by their index among the arguments. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
