// Stand-in for a game server: loads a plug-in through its plugin.yml and does what it asks of a server.
package standin;

import org.bukkit.Server;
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
