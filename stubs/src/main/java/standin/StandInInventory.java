// Stand-in for a game server: loads a plug-in through its plugin.yml and does what it asks of a server.
package standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
    private final ItemStack[] items;
    private final String title;

    public StandInInventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getName() {
        return title;
    }

    /** Puts each item in the first empty slot. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int index = 0; index < add.length; index++) {
            int slot = Arrays.asList(items).indexOf(null);
            if (slot < 0) {
                left.put(index, add[index]);
            } else {
                setItem(slot, add[index]);
            }
        }
        return left;
    }

    /** The title, the size and each filled slot as slot=MATERIAL "display name". */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder('"' + title + "\" " + items.length + " slots:");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append(' ').append(slot).append('=').append(items[slot].getType())
                        .append(" \"").append(items[slot].getItemMeta().getDisplayName()).append('"');
            }
        }
        return text.toString();
    }
}
