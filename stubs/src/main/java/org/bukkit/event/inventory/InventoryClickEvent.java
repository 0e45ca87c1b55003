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
    private boolean cancelled;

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

    /** Counts the top inventory first, then the clicker's own; -999 is outside the window. */
    public int getRawSlot() {
        return rawSlot;
    }

    /** Null outside the window, AIR for an empty slot. */
    public ItemStack getCurrentItem() {
        if (rawSlot < 0) {
            return null;
        }
        ItemStack item = view.getItem(rawSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** A cancelled click moves no item. */
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
