// Stand-in for the Bukkit API, written from what the plug-ins call.
package org.bukkit.command;

/** A command that a plug-in declares in its plugin.yml. */
public class Command {
    private final String name;
    private final String usageMessage;

    public Command(String name, String usageMessage) {
        this.name = name;
        this.usageMessage = usageMessage;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usageMessage;
    }
}
