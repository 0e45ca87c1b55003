package nl.TelneVex.ServerHats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

/** Loads the plug-in through its plugin.yml into the stand-in server and plays it as players would. */
class ServerHatsTest {
    /**
     * Hats fill slots 0-2 and 6-8 around three panes at slots 3-5, so every slot of this nine-slot
     * menu is filled.
     */
    private static final String MENU = "\"§6Choose your hat!\" 9 slots: 0=DIAMOND_BLOCK \"§bDiamond Block Hat\""
            + " 1=REDSTONE_BLOCK \"§cRedstone Block Hat\" 2=GLOWSTONE \"§eGlowstone Hat\""
            + " 3=STAINED_GLASS_PANE \"§6<----\" 4=STAINED_GLASS_PANE \"§6Choose your hat!\""
            + " 5=STAINED_GLASS_PANE \"§6---->\" 6=ICE \"§fIce Hat\" 7=HAY_BLOCK \"§eHay Bale Hat\" 8=LEAVES \"§aLeaves hat\"";

    private final StandInServer server = new StandInServer();
    private StandInPlayer steve;

    @BeforeEach
    void start() throws IOException {
        server.load(getClass().getClassLoader());
        steve = server.join("Steve", "serverhats.use");
    }

    @Test
    void menuByCommand() {
        server.handle("Steve /sh");
        assertEquals(MENU, steve.view.getTopInventory().toString());
    }

    @Test
    void menuByDiamond() {
        server.handle("Steve hold DIAMOND");
        server.handle("Steve rightclick air");
        assertEquals(MENU, steve.view.getTopInventory().toString());
        steve.closeInventory();
        server.handle("Steve rightclick block");
        assertNotNull(steve.view);
    }

    @Test
    void pickingHat() {
        server.handle("Steve /serverhat");
        // Slot 8 holds the leaves.
        server.handle("Steve click 8");
        assertEquals(Material.LEAVES, steve.getInventory().getHelmet().getType());
        assertTrue(steve.messages.isEmpty());
        assertNull(steve.view);
        // The hat worn before goes back into the inventory, or to the ground when it is full.
        server.handle("Steve /sh");
        Inventory menu = steve.view.getTopInventory();
        // The leaves worn before go into slot 0, the first empty slot, because Steve's hand is
        // empty.
        server.handle("Steve click 0");
        assertEquals(Material.LEAVES, steve.getInventory().getItem(0).getType());
        // The click is cancelled, so the hat stays in the menu.
        assertEquals(MENU, menu.toString());
        // With slot 0 holding the leaves, this fills all 36 slots, so the diamond helmet replaced
        // next is dropped.
        for (int slot = 1; slot < 36; slot++) {
            steve.getInventory().setItem(slot, new ItemStack(Material.SAND));
        }
        server.handle("Steve /sh");
        server.handle("Steve click 1");
        assertEquals(Material.DIAMOND_BLOCK, server.dropped.get(0).getType());
    }

    @Test
    void usageForConsoleAndWithoutPermission() {
        // A line without a player's name runs as the console. The console holds every permission,
        // yet the command returns false and the usage is sent.
        server.handle("/serverhat");
        assertEquals(Arrays.asList("/serverhat"), server.console.messages);
        StandInPlayer alex = server.join("Alex");
        server.handle("Alex /sh");
        // The reply follows the label that was typed, here the alias sh.
        assertEquals(Arrays.asList("/sh"), alex.messages);
        server.handle("Steve /serverhats");
        // Only serverhat and sh are declared here, so the server itself answers the command.
        assertEquals(Arrays.asList("Unknown command"), steve.messages);
        assertNull(alex.view);
        assertNull(steve.view);
    }

    @Test
    void paneOrOutsideClickLeavesMenuOpen() {
        server.handle("Steve /sh");
        // A click on the middle pane, then one outside the window, puts on no hat and leaves the
        // menu unchanged.
        server.handle("Steve click 4");
        server.handle("Steve click -999");
        assertEquals(MENU, steve.view.getTopInventory().toString());
        assertNull(steve.getInventory().getHelmet());
    }
}
