// Stand-in for the Bukkit API, written from what the plug-ins call.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    void setHelmet(ItemStack helmet);

    ItemStack getHelmet();
}
