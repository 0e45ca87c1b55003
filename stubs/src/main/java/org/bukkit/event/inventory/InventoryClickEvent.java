// Stand-in for the Bukkit API, written from what the plug-ins call.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int rawSlot;

    public InventoryClickEvent(InventoryView view, int rawSlot) {
        this.view = view;
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    /** The top inventory of the view, which is the one that was opened. */
    public Inventory getInventory() {
        return view.getTopInventory();
    }

    /**
     * Null outside the window (raw slot -999), AIR for an empty slot. Raw slots count the top
     * inventory first, then the clicker's own.
     */
    public ItemStack getCurrentItem() {
        if (rawSlot < 0) {
            return null;
        }
        Inventory top = view.getTopInventory();
        ItemStack item = rawSlot < top.getSize() ? top.getItem(rawSlot)
                : view.getBottomInventory().getItem(rawSlot - top.getSize());
        return item == null ? new ItemStack(Material.AIR) : item;
    }
}
