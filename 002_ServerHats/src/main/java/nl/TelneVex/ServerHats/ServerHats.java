/*
 * Lets players with the serverhats.use permission choose a block to wear as a hat from a one-row
 * menu. The serverhat or sh command builds the menu and opens it, and right-clicking while holding
 * a diamond runs that command for the player. Clicks in any inventory whose title matches the
 * menu's gold title are cancelled, and choosing a block puts a plain copy of it on the player's
 * head and closes the menu. Both handlers only receive events because onEnable registers this
 * instance as their listener.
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
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerHats extends JavaPlugin implements Listener {
    
    /**
     * Messages add the plugin tag to their own text, since this logger is looked up by the name
     * "Minecraft".
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public static ServerHats plugin;
    /**
     * Holds the menu built by the most recent command from any player; the click handler does not
     * read it and recognises the menu by its title instead.
     */
    public Inventory inv = null;

    @Override
    public void onEnable(){
    		logger.info("[ServerHats] Has been enabled!");
    		// Without this registration only the command would work, because neither handler would
    		// receive events.
    		getServer().getPluginManager().registerEvents(this, this);
    }
 
    @Override
    public void onDisable(){
    		logger.info( "[ServerHats] Has been disabled!");
    }
     
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
    	
            // The hat menu can only be opened by a player
            if (!(sender instanceof Player)){
            	// Returning false makes Bukkit show the command's usage text.
            	return false;
            }
            Player p = (Player)sender;
    		// A player without the permission gets the same false result as an unknown label.
    		if ((commandLabel.equalsIgnoreCase("serverhat") || commandLabel.equalsIgnoreCase("sh")) && p.hasPermission("serverhats.use")){
    			
    			// Nine slots make a single row; this title must equal the string compared in
    			// onInvClick, colour code included, or clicks in the menu will not be handled.
    			inv = p.getServer().createInventory(null, 9, ChatColor.GOLD + "Choose your hat!");
    			
    			ItemStack h1 = new ItemStack(Material.DIAMOND_BLOCK);
    			ItemMeta m1 = h1.getItemMeta();
    			m1.setDisplayName(ChatColor.AQUA + "Diamond Block Hat");
                h1.setItemMeta(m1);
                inv.setItem(0, h1);
                
                ItemStack h2 = new ItemStack(Material.REDSTONE_BLOCK);
                ItemMeta m2 = h2.getItemMeta();
                m2.setDisplayName(ChatColor.RED + "Redstone Block Hat");
                h2.setItemMeta(m2);
                inv.setItem(1, h2);
                
                ItemStack h3 = new ItemStack(Material.GLOWSTONE);
                ItemMeta m3 = h3.getItemMeta();
                m3.setDisplayName(ChatColor.YELLOW + "Glowstone Hat");
                h3.setItemMeta(m3);
                inv.setItem(2, h3);
    			
    			// Slots 3 to 5 hold glass panes as arrows and a heading; the click handler picks
    			// no hat for them, because no branch matches that material.
    			ItemStack h4 = new ItemStack(Material.STAINED_GLASS_PANE);
                ItemMeta m4 = h4.getItemMeta();
                m4.setDisplayName(ChatColor.GOLD + "<----");
                h4.setItemMeta(m4);
                inv.setItem(3, h4);
                
                ItemStack h5 = new ItemStack(Material.STAINED_GLASS_PANE);
                ItemMeta m5 = h5.getItemMeta();
                m5.setDisplayName(ChatColor.GOLD + "Choose your hat!");
                h5.setItemMeta(m5);
                inv.setItem(4, h5);
                
                ItemStack h6 = new ItemStack(Material.STAINED_GLASS_PANE);
                ItemMeta m6 = h6.getItemMeta();
                m6.setDisplayName(ChatColor.GOLD + "---->");
                h6.setItemMeta(m6);
                inv.setItem(5, h6);
                
                ItemStack h7 = new ItemStack(Material.ICE);
                ItemMeta m7 = h7.getItemMeta();
                m7.setDisplayName(ChatColor.WHITE + "Ice Hat");
                h7.setItemMeta(m7);
                inv.setItem(6, h7);
                
                ItemStack h8 = new ItemStack(Material.HAY_BLOCK);
                ItemMeta m8 = h8.getItemMeta();
                m8.setDisplayName(ChatColor.YELLOW + "Hay Bale Hat");
                h8.setItemMeta(m8);
                inv.setItem(7, h8);
                
                ItemStack h9 = new ItemStack(Material.LEAVES);
                ItemMeta m9 = h9.getItemMeta();
                m9.setDisplayName(ChatColor.GREEN + "Leaves hat");
                h9.setItemMeta(m9);
                inv.setItem(8, h9);
                
            	p.openInventory(inv);
    			return true;
    		} else {
    			return false;
    		}
    }
    
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e){
    	Player p = e.getPlayer();
    	if (p.hasPermission("serverhats.use")){
    		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
    			// getMaterial gives the type of the item in hand, so only right-clicks with a
    			// diamond open the menu.
    			if (e.getMaterial().equals(Material.DIAMOND)){
    				// Running the command as the player sends it through onCommand, where the
    				// label "serverhat" matches and the menu is built fresh.
    				p.performCommand("serverhat");
    			}
    		}
    	}
    }
    	@EventHandler
        public void onInvClick(InventoryClickEvent e) {

            // The cast relies on the clicking entity being a player.
            Player p = (Player) e.getWhoClicked();

            if (e.getInventory().getName().equalsIgnoreCase(ChatColor.GOLD + "Choose your hat!")) {
                // No item is taken out of the menu or put into it while it is open.
                e.setCancelled(true);
                // Clicks outside the inventory window have no item, and clicks in the player's own
                // inventory pick no hat
                if (e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()){
                	return;
                }
                // A hat replaces the helmet worn before, which goes back into the player's
                // inventory, or to the ground at their feet when that is full.
                ItemStack old = p.getInventory().getHelmet();
                // Glass panes are excluded so that clicking a decoration does not copy the current
                // helmet into the inventory while it stays worn.
                if (old != null && e.getCurrentItem().getType() != Material.STAINED_GLASS_PANE){
                	// addItem returns the stacks that did not fit, and each one is dropped at the
                	// player's location.
                	for (ItemStack left : p.getInventory().addItem(old).values()){
                		p.getWorld().dropItem(p.getLocation(), left);
                	}
                }
                if (e.getCurrentItem().getType() == Material.DIAMOND_BLOCK){
                	// The helmet is a new stack with no display name, so the worn hat is a plain
                	// block rather than the named menu item; closing the menu ends the choice.
                	p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
                	p.closeInventory();
                }
                else if (e.getCurrentItem().getType() == Material.REDSTONE_BLOCK){
                	p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_BLOCK));
                	p.closeInventory();
                }
                else if (e.getCurrentItem().getType() == Material.GLOWSTONE){
                	p.getInventory().setHelmet(new ItemStack(Material.GLOWSTONE));
                	p.closeInventory();
                }
                else if (e.getCurrentItem().getType() == Material.ICE){
                	p.getInventory().setHelmet(new ItemStack(Material.ICE));
                	p.closeInventory();
                }
                else if (e.getCurrentItem().getType() == Material.HAY_BLOCK){
                	p.getInventory().setHelmet(new ItemStack(Material.HAY_BLOCK));
                	p.closeInventory();
                }
                else if (e.getCurrentItem().getType() == Material.LEAVES){
                	p.getInventory().setHelmet(new ItemStack(Material.LEAVES));
                	p.closeInventory();
                }
                
            }
        }
}
