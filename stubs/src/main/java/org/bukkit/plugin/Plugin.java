// Stand-in for the Bukkit API, written from what the plug-ins call.
package org.bukkit.plugin;

public interface Plugin {
}
