// Stand-in for the Bukkit API, written from what the plug-ins call.
package org.bukkit.event;

public abstract class Event {
}
