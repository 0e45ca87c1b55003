/*
 * Handles clicks in the hat menu that ServerHats opens. A click counts as a menu click only by the
 * inventory's title, and every such click is cancelled. Clicks outside the menu's own slots stop
 * there. A click on a hat first returns the player's current helmet to them, then puts a new
 * one-item stack of the clicked block on their head, sends a chat message and closes the menu. The
 * material chain must list every block the menu offers, and the title compared here must equal the
 * one ServerHats gives the menu.
 */
package nl.TelneVex.ServerHats;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Registered by ServerHats.onEnable; it keeps no fields, so one instance serves every player.
 */
public class invclick implements Listener{
	
	@EventHandler //FIRST PLAYER & INV CHECK
	public void onInvClick(InventoryClickEvent e){
		// The clicker is cast straight to Player; every action below, from the helmet to the
		// message and the closing, goes to this player.
		Player p = (Player) e.getWhoClicked();
		// Any inventory with this exact title, colour code included, is treated as the menu,
		// whoever created it; changing the title in ServerHats without changing it here would let
		// hats be taken out of the menu.
		if (e.getInventory().getName().equalsIgnoreCase(ChatColor.GREEN + "Choose your hat!")){
			// No item is taken out of the menu or put into it while it is open.
			e.setCancelled(true);
			//clicks outside the window have no item, and clicks in the player's own inventory pick no hat
			if (e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) {
				// Raw slots below the menu size belong to the menu: with 45 slots, raw slot 44 is
				// the last menu slot and raw slot 45 is the first slot of the player's own
				// inventory below it. The event stays cancelled after this return, so the player
				// cannot move their own items either while the menu is open.
				return;
			}
			// A hat replaces the helmet worn before, which goes back into the player's inventory, or
			// to the ground at their feet when that is full.
			ItemStack old = p.getInventory().getHelmet();
			// The AIR check keeps the old helmet in place when an empty menu slot is clicked,
			// since that click ends in a refusal and no new helmet is set. addItem returns the
			// stacks that did not fit, keyed by their position in the argument list; with a full
			// inventory that map holds the one helmet.
			if (old != null && e.getCurrentItem().getType() != Material.AIR) {
				for (ItemStack left : p.getInventory().addItem(old).values()) {
					// Each leftover stack becomes an item on the ground at the player's position,
					// so the old helmet is never lost.
					p.getWorld().dropItem(p.getLocation(), left);
				}
			}
		
        	//put the clicked block on the player's head
        	if 		(e.getCurrentItem().getType() == Material.DIAMOND_BLOCK) {
        		
                // Each branch gives a fresh one-item stack of the clicked material, so the menu's
                // display name is not carried over. Only the material is compared, so each hat in
                // the menu needs a branch here: the helmet worn before was already given back above.
                p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
    			// The message and the closing come after setHelmet, so the menu closes only once
    			// the hat is on; because the click is cancelled, the menu's own item stays in its
    			// slot.
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Diamond hat!");
            	p.closeInventory();
            } 
        	else if (e.getCurrentItem().getType() == Material.REDSTONE_BLOCK) {
                p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_BLOCK));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Redstone hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.GLOWSTONE) {
                p.getInventory().setHelmet(new ItemStack(Material.GLOWSTONE));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Glowstone hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.ICE) {
                p.getInventory().setHelmet(new ItemStack(Material.ICE));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Ice hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.HAY_BLOCK) {
                p.getInventory().setHelmet(new ItemStack(Material.HAY_BLOCK));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Hay hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.LEAVES) {
                p.getInventory().setHelmet(new ItemStack(Material.LEAVES));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Leaves hat!");
            	p.closeInventory();
            	
            } 
        	else if (e.getCurrentItem().getType() == Material.TNT) {
                p.getInventory().setHelmet(new ItemStack(Material.TNT));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Tnt hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.JACK_O_LANTERN) {
                p.getInventory().setHelmet(new ItemStack(Material.JACK_O_LANTERN));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Jack O Lantern hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.ENDER_CHEST) {
                p.getInventory().setHelmet(new ItemStack(Material.ENDER_CHEST));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your EnderChest hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.SNOW_BLOCK) {
                p.getInventory().setHelmet(new ItemStack(Material.SNOW_BLOCK));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Snow hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.PISTON_STICKY_BASE) {
                // The material must be the exact Material the menu uses, here the sticky piston's
                // base form, or the click matches no branch.
                p.getInventory().setHelmet(new ItemStack(Material.PISTON_STICKY_BASE));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Sticky Piston hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.FURNACE) {
                p.getInventory().setHelmet(new ItemStack(Material.FURNACE));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Furnace hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.SPONGE) {
                p.getInventory().setHelmet(new ItemStack(Material.SPONGE));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Sponge hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.STAINED_GLASS) {
                p.getInventory().setHelmet(new ItemStack(Material.STAINED_GLASS));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Stained glass hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.DISPENSER) {
                p.getInventory().setHelmet(new ItemStack(Material.DISPENSER));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Dispenser hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.CACTUS) {
                p.getInventory().setHelmet(new ItemStack(Material.CACTUS));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Cactus hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.BOOKSHELF) {
                p.getInventory().setHelmet(new ItemStack(Material.BOOKSHELF));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Bookshelf hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.NETHERRACK) {
                p.getInventory().setHelmet(new ItemStack(Material.NETHERRACK));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Netherrack hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.REDSTONE_LAMP_OFF) {
                // The menu shows the unlit lamp, and the helmet is given in that same unlit form.
                p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_LAMP_OFF));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Redstone Lamp hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.SAND) {
                p.getInventory().setHelmet(new ItemStack(Material.SAND));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Sand hat!");
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.GOLD_BLOCK) {
                p.getInventory().setHelmet(new ItemStack(Material.GOLD_BLOCK));
    			p.sendMessage(ChatColor.GREEN + "[ServerHats] "+ ChatColor.GRAY + "Enjoy your Golden hat!");
            	// Gold block is the last of the 21 materials that match the menu's hats in slots
            	// 10 to 34.
            	p.closeInventory();

            } 
        	else if (e.getCurrentItem().getType() == Material.AIR) {
        		
    			// Reached when the clicked slot holds AIR, such as an empty border slot; the
    			// helmet check above left the old helmet alone, so only the refusal is sent before
    			// the menu closes.
    			p.sendMessage(ChatColor.RED + "[ServerHats] "+ 
    							ChatColor.GRAY + "You can't use that as your hat!");
            	p.closeInventory();
            }
			
		}
}
	
}
