// Stand-in for the Bukkit API, written from what the plug-ins call.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    boolean performCommand(String command);

    Server getServer();
}
