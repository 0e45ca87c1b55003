// Stand-in for a game server: loads a plug-in through its plugin.yml and does what it asks of a server.
package standin;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInSender implements Player {
    private final StandInServer server;
    private final Own inventory = new Own();
    /** The open view, or null when none is open. */
    public InventoryView view;
    /** The item on the mouse cursor, taken up by a click that no plug-in cancelled. */
    public ItemStack cursor;

    public StandInPlayer(StandInServer server, String name, String... permissions) {
        super(name, permissions);
        this.server = server;
    }

    @Override
    public boolean performCommand(String command) {
        return server.dispatch(this, command);
    }

    @Override
    public Server getServer() {
        return server;
    }

    /** Every player stands at the same spot of the server's one world. */
    @Override
    public Location getLocation() {
        return new Location(server, 0, 64, 0);
    }

    @Override
    public World getWorld() {
        return server;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory top) {
        view = new InventoryView(this, top, inventory);
        show("opens " + top);
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            show("closes \"" + view.getTopInventory().getName() + '"');
            view = null;
        }
    }

    /** The player's own inventory, whose slot 0 is the hand, with a helmet slot beside it. */
    private class Own extends StandInInventory implements PlayerInventory {
        private ItemStack helmet;

        Own() {
            super(36, name);
        }

        @Override
        public void setItem(int index, ItemStack item) {
            super.setItem(index, item);
            show("has " + (item == null ? "nothing" : item.getType()) + " in slot " + index);
        }

        @Override
        public void setHelmet(ItemStack item) {
            helmet = item;
            show("wears " + (item == null ? "nothing" : item.getType()) + " as a helmet");
        }

        @Override
        public ItemStack getHelmet() {
            return helmet;
        }
    }
}
