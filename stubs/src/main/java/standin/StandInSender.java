// Stand-in for a game server: loads a plug-in through its plugin.yml and does what it asks of a server.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

/** Someone who types commands and reads messages: the console, or a player. */
public class StandInSender implements CommandSender {
    public final String name;
    /** Every message sent, in order. */
    public final List<String> messages = new ArrayList<>();
    private final Set<String> permissions;

    /** Null permissions grant all of them, as the console has. */
    public StandInSender(String name, String... permissions) {
        this.name = name;
        this.permissions = permissions == null ? null : new HashSet<>(Arrays.asList(permissions));
    }

    /** Prints a line as this sender would see it, naming the sender. */
    void show(String line) {
        System.out.println(name + ": " + line);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        show(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions == null || permissions.contains(permission);
    }
}
