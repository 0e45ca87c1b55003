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
     * A 45-slot menu with 21 hats in three rows of seven, at slots 10-16, 19-25 and 28-34, so the
     * slots around them stay empty.
     */
    private static final String MENU = "\"§aChoose your hat!\" 45 slots:"
            + " 10=DIAMOND_BLOCK \"§bDiamond Block Hat\" 11=REDSTONE_BLOCK \"§cRedstone Block Hat\""
            + " 12=GLOWSTONE \"§eGlowstone Hat\" 13=ICE \"§fIce Hat\" 14=HAY_BLOCK \"§eHay Bale Hat\""
            + " 15=LEAVES \"§aLeaves hat\" 16=TNT \"§cTnt hat\" 19=JACK_O_LANTERN \"§6Jack O'Lantern hat\""
            + " 20=ENDER_CHEST \"§5Ender Chest hat\" 21=SNOW_BLOCK \"§fSnow hat\""
            + " 22=PISTON_STICKY_BASE \"§2Sticky Piston hat\" 23=FURNACE \"§8Furnace hat\" 24=SPONGE \"§eSponge hat\""
            + " 25=STAINED_GLASS \"§fStained glass hat\" 28=DISPENSER \"§8Dispenser hat\" 29=CACTUS \"§aCactus hat\""
            + " 30=BOOKSHELF \"§eBookshelf hat\" 31=NETHERRACK \"§cNetherrack hat\""
            + " 32=REDSTONE_LAMP_OFF \"§eRedstone lamp hat\" 33=SAND \"§eSand hat\" 34=GOLD_BLOCK \"§eGolden hat\"";

    /**
     * JUnit makes a new test instance for each test method, so every test gets a server with no
     * players, commands or dropped items.
     */
    private final StandInServer server = new StandInServer();
    private StandInPlayer steve;

    @BeforeEach
    void start() throws IOException {
        // The test class loader holds the plug-in's plugin.yml, so its commands and listeners are
        // registered before any line is handled.
        server.load(getClass().getClassLoader());
        // Steve gets only serverhats.use; a player given no permissions at all, like Alex, has
        // none of them.
        steve = server.join("Steve", "serverhats.use");
    }

    @Test
    void menuByCommand() {
        // A line that starts with a player's name and then a slash runs as that player's command,
        // so /sh works as an alias here.
        server.handle("Steve /sh");
        assertEquals(MENU, steve.view.getTopInventory().toString());
    }

    @Test
    void menuByDiamond() {
        server.handle("Steve hold DIAMOND");
        server.handle("Steve rightclick air");
        assertEquals(MENU, steve.view.getTopInventory().toString());
        steve.closeInventory();
        // A right click on a block opens the menu again, just as a right click in the air does.
        server.handle("Steve rightclick block");
        assertNotNull(steve.view);
    }

    @Test
    void pickingHat() {
        server.handle("Steve /serverhats");
        Inventory menu = steve.view.getTopInventory();
        // Slot 34 holds the gold block. The helmet the player gets has no display name, so it is
        // not the named menu item.
        server.handle("Steve click 34");
        assertEquals(Material.GOLD_BLOCK, steve.getInventory().getHelmet().getType());
        assertNull(steve.getInventory().getHelmet().getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("§a[ServerHats] §7Enjoy your Golden hat!"), steve.messages);
        assertNull(steve.view);
        // The click is cancelled, so the hat stays in the menu.
        assertEquals(MENU, menu.toString());
        // The helmet worn before goes back into the inventory, or to the ground when it is full.
        server.handle("Steve /sh");
        // Steve's hand was empty, so the gold helmet he wore goes into the first empty slot, slot
        // 0.
        server.handle("Steve click 10");
        assertEquals(Material.GOLD_BLOCK, steve.getInventory().getItem(0).getType());
        // Slot 0 already holds the gold block, so filling slots 1 to 35 leaves no free slot among
        // the 36.
        for (int slot = 1; slot < 36; slot++) {
            steve.getInventory().setItem(slot, new ItemStack(Material.SAND));
        }
        server.handle("Steve /sh");
        server.handle("Steve click 11");
        // Nothing was dropped before this point, so the first dropped item is the diamond helmet
        // that found no room.
        assertEquals(Material.DIAMOND_BLOCK, server.dropped.get(0).getType());
    }

    @Test
    void withoutPermissionUsageAndNoMenu() {
        StandInPlayer alex = server.join("Alex");
        // Without the permission, the command answers with its usage text, and the diamond right
        // click adds no message and opens nothing.
        server.handle("Alex /serverhats");
        server.handle("Alex hold DIAMOND");
        server.handle("Alex rightclick air");
        assertEquals(Arrays.asList("/serverhats"), alex.messages);
        assertNull(alex.view);
    }

    @Test
    void leftClickOrOtherItemOpensNothing() {
        // A left click with a diamond, and a right click with a diamond block, both leave the menu
        // closed.
        server.handle("Steve hold DIAMOND");
        server.handle("Steve leftclick air");
        server.handle("Steve hold DIAMOND_BLOCK");
        server.handle("Steve rightclick air");
        assertNull(steve.view);
    }

    @Test
    void clicksBesideTheMenuHats() {
        server.handle("Steve hold SAND");
        server.handle("Steve /sh");
        // Raw slot -999 lies outside the window and gives a null current item; the menu stays open
        // and no message is sent.
        server.handle("Steve click -999");
        assertNotNull(steve.view);
        assertTrue(steve.messages.isEmpty());
        // Slot 0 of the menu is empty, so the current item is AIR. It is refused with a message
        // and the menu closes.
        server.handle("Steve click 0");
        assertEquals(Arrays.asList("§c[ServerHats] §7You can't use that as your hat!"), steve.messages);
        assertNull(steve.view);
        assertNull(steve.getInventory().getHelmet());
        server.handle("Steve /sh");
        // Raw slot 45 is slot 0 of the player's own inventory: the sand in hand is no hat, and stays.
        server.handle("Steve click 45");
        assertNull(steve.getInventory().getHelmet());
        assertEquals(Material.SAND, steve.getInventory().getItem(0).getType());
    }
}
