/*
 * Gives players a chest-style menu of decorative block hats. onCommand builds a new 45-slot menu
 * with 21 named blocks and opens it. It does so only for a player who typed the serverhats or sh
 * label and holds the serverhats.use permission. onPlayerInteract reaches the same path by making
 * a player run that command when they right-click while holding a diamond. onEnable registers this
 * class and an invclick listener, and invclick recognises the menu only by its green title, so
 * that title must stay the same in both places.
 */
package nl.TelneVex.ServerHats;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves both as the plugin entry point and as the listener for the diamond right-click; the
 * server calls onEnable and onDisable, and sends typed commands for this plugin to onCommand.
 */
public class ServerHats extends JavaPlugin implements Listener {
	
	/**
	 * Messages go to the shared logger named Minecraft rather than the plugin's own logger, which
	 * is why each one carries the [ServerHats] prefix by hand.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static ServerHats plugin;
	/**
	 * Replaced by a new inventory on every successful command, so it holds only the menu built
	 * most recently, whichever player asked for it; click handling matches the title and never
	 * reads this field.
	 */
	public Inventory inv = null;
	
    public void onEnable(){
    	logger.info("[ServerHats] Has been enabled!");
    	// Both registrations are needed: this object handles PlayerInteractEvent and the separate
    	// invclick object handles clicks inside the menu; without the second, hats could be taken
    	// out of the menu like normal items.
    	getServer().getPluginManager().registerEvents(this, this);
    	getServer().getPluginManager().registerEvents(new invclick(), this);
    }
    public void onDisable(){
        logger.info("[ServerHats] Has been disabled!");
    }
    
    //opens the hat menu for /serverhats or /sh
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
    // A console or command block gets false, which makes Bukkit print the command's usage message;
    // the menu needs a player to open for.
    if (!(sender instanceof Player)) {
    	return false;
    }
    Player p = (Player) sender;
    
  //[Checks if player entered the correct command and permissions]
    if(commandLabel.equalsIgnoreCase("serverhats") || commandLabel.equalsIgnoreCase("sh")){
    	// commandLabel is the alias actually typed, so only these two labels open the menu. A
    	// player without serverhats.use falls through to the final return false, the same as an
    	// unknown label. The title built next must match the string invclick compares against,
    	// colour code included.
    	if(p.hasPermission("serverhats.use")){
    		
    		//[create an inventory menu]
    		inv = p.getServer().createInventory(null, 45, ChatColor.GREEN + "Choose your hat!");
    		
    		//Diamond Block Hat
    		ItemStack h1 = new ItemStack(Material.DIAMOND_BLOCK);
    		// Each hat repeats the same steps: getItemMeta returns a copy, so the display name
    		// only shows once the edited meta is written back with setItemMeta.
    		ItemMeta m1 = h1.getItemMeta();
    		m1.setDisplayName(ChatColor.AQUA + "Diamond Block Hat");
    		h1.setItemMeta(m1);
    		// Slot numbers are row times 9 plus column in the five-row menu, counting from zero;
    		// 10 to 16, 19 to 25 and 28 to 34 fill columns 1 to 7 of rows 1 to 3 and leave an
    		// empty border. For example, 19 is 2 times 9 plus 1: row 2, column 1.
    		inv.setItem(10, h1);
    		
    		//Redstone Block Hat
    		ItemStack h2 = new ItemStack(Material.REDSTONE_BLOCK);
    		ItemMeta m2 = h2.getItemMeta();
    		m2.setDisplayName(ChatColor.RED + "Redstone Block Hat");
    		h2.setItemMeta(m2);
    		inv.setItem(11, h2);
    		
    		//Glowstone Hat
    		ItemStack h3 = new ItemStack(Material.GLOWSTONE);
    		ItemMeta m3 = h3.getItemMeta();
    		m3.setDisplayName(ChatColor.YELLOW + "Glowstone Hat");
    		h3.setItemMeta(m3);
    		inv.setItem(12, h3);
    		
    		//Ice Hat
    		ItemStack h7 = new ItemStack(Material.ICE);
    		ItemMeta m7 = h7.getItemMeta();
    		m7.setDisplayName(ChatColor.WHITE + "Ice Hat");
    		h7.setItemMeta(m7);
    		inv.setItem(13, h7);
    		
    		//Hay Hat
    		ItemStack h8 = new ItemStack(Material.HAY_BLOCK);
    		ItemMeta m8 = h8.getItemMeta();
    		m8.setDisplayName(ChatColor.YELLOW + "Hay Bale Hat");
    		h8.setItemMeta(m8);
    		inv.setItem(14, h8);
    		
    		//Leaves hat
    		ItemStack h9 = new ItemStack(Material.LEAVES);
    		ItemMeta m9 = h9.getItemMeta();
    		m9.setDisplayName(ChatColor.GREEN + "Leaves hat");
    		h9.setItemMeta(m9);
    		inv.setItem(15, h9);
    		
    		//Tnt hat
    		ItemStack h10 = new ItemStack(Material.TNT);
    		ItemMeta m10 = h10.getItemMeta();
    		m10.setDisplayName(ChatColor.RED + "Tnt hat");
    		h10.setItemMeta(m10);
    		inv.setItem(16, h10);
    		
    		//Jack O Lantarn
    		ItemStack h11 = new ItemStack(Material.JACK_O_LANTERN);
    		ItemMeta m11 = h11.getItemMeta();
    		m11.setDisplayName(ChatColor.GOLD + "Jack O'Lantern hat");
    		h11.setItemMeta(m11);
    		// Slots 17 and 18 are skipped because they are the right border of row 1 and the left
    		// border of row 2.
    		inv.setItem(19, h11);
    		
    		//Ender Chest
    		ItemStack h12 = new ItemStack(Material.ENDER_CHEST);
    		ItemMeta m12 = h12.getItemMeta();
    		m12.setDisplayName(ChatColor.DARK_PURPLE + "Ender Chest hat");
    		h12.setItemMeta(m12);
    		inv.setItem(20, h12);
    		
    		//Snow hat
    		ItemStack h13 = new ItemStack(Material.SNOW_BLOCK);
    		ItemMeta m13 = h13.getItemMeta();
    		m13.setDisplayName(ChatColor.WHITE + "Snow hat");
    		h13.setItemMeta(m13);
    		inv.setItem(21, h13);
    		
    		//Sticky Piston
    		ItemStack h14 = new ItemStack(Material.PISTON_STICKY_BASE);
    		ItemMeta m14 = h14.getItemMeta();
    		m14.setDisplayName(ChatColor.DARK_GREEN + "Sticky Piston hat");
    		h14.setItemMeta(m14);
    		inv.setItem(22, h14);
    		
    		//Furnace
    		ItemStack h15 = new ItemStack(Material.FURNACE);
    		ItemMeta m15 = h15.getItemMeta();
    		m15.setDisplayName(ChatColor.DARK_GRAY + "Furnace hat");
    		h15.setItemMeta(m15);
    		inv.setItem(23, h15);
    		
    		//Sponge
    		ItemStack h16 = new ItemStack(Material.SPONGE);
    		ItemMeta m16 = h16.getItemMeta();
    		m16.setDisplayName(ChatColor.YELLOW + "Sponge hat");
    		h16.setItemMeta(m16);
    		inv.setItem(24, h16);
    		
    		//Stained Glass
    		ItemStack h17 = new ItemStack(Material.STAINED_GLASS);
    		ItemMeta m17 = h17.getItemMeta();
    		m17.setDisplayName(ChatColor.WHITE + "Stained glass hat");
    		h17.setItemMeta(m17);
    		inv.setItem(25, h17);
    		
    		//Dispenser
    		ItemStack h18 = new ItemStack(Material.DISPENSER);
    		ItemMeta m18 = h18.getItemMeta();
    		m18.setDisplayName(ChatColor.DARK_GRAY + "Dispenser hat");
    		h18.setItemMeta(m18);
    		// The third row of hats starts at 28 for the same reason: 26 and 27 are border slots.
    		inv.setItem(28, h18);
    		
    		//Cactus
    		ItemStack h19 = new ItemStack(Material.CACTUS);
    		ItemMeta m19 = h19.getItemMeta();
    		m19.setDisplayName(ChatColor.GREEN + "Cactus hat");
    		h19.setItemMeta(m19);
    		inv.setItem(29, h19);
    		
    		//Bookshelf
    		ItemStack h20 = new ItemStack(Material.BOOKSHELF);
    		ItemMeta m20 = h20.getItemMeta();
    		m20.setDisplayName(ChatColor.YELLOW + "Bookshelf hat");
    		h20.setItemMeta(m20);
    		inv.setItem(30, h20);
    		
    		//Netherrack
    		ItemStack h22 = new ItemStack(Material.NETHERRACK);
    		ItemMeta m22 = h22.getItemMeta();
    		m22.setDisplayName(ChatColor.RED + "Netherrack hat");
    		h22.setItemMeta(m22);
    		inv.setItem(31, h22);
    		
    		//redstone lamp
    		ItemStack h23 = new ItemStack(Material.REDSTONE_LAMP_OFF);
    		ItemMeta m23 = h23.getItemMeta();
    		m23.setDisplayName(ChatColor.YELLOW + "Redstone lamp hat");
    		h23.setItemMeta(m23);
    		inv.setItem(32, h23);
    		
    		//Sand
    		ItemStack h24 = new ItemStack(Material.SAND);
    		ItemMeta m24 = h24.getItemMeta();
    		m24.setDisplayName(ChatColor.YELLOW + "Sand hat");
    		h24.setItemMeta(m24);
    		inv.setItem(33, h24);
    		
    		//GoldBlock
    		ItemStack h25 = new ItemStack(Material.GOLD_BLOCK);
    		ItemMeta m25 = h25.getItemMeta();
    		m25.setDisplayName(ChatColor.YELLOW + "Golden hat");
    		h25.setItemMeta(m25);
    		inv.setItem(34, h25);
    		
  		
			//open the inventory
    		p.openInventory(inv);
		
			// Returning true tells Bukkit the command was handled, so no usage message is shown.
			return true;

    		} 
    	}
    
    	// Reached for a label other than serverhats or sh, or when the permission check fails.
    	return false;
    }
		
    //right-clicking with a diamond opens the hat menu
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e){
 
    // A right-click in the air or on a block while holding a diamond becomes the serverhats
    // command. performCommand sends it through normal dispatch, so onCommand checks the permission
    // again and builds a new menu. The event is not cancelled, so the click keeps its usual
    // effect.
    Player p = e.getPlayer();
    	if (p.hasPermission("serverhats.use") && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && e.getMaterial().equals(Material.DIAMOND)){
        	p.performCommand("serverhats");
        	
        
    	}
    
    }
}
