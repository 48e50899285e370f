// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.command;

import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** A plug-in's command: runs its executor; on false sends the declared usage, if any. */
public class PluginCommand extends Command {

    private final Plugin owner;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owner = owner;
    }

    public Plugin getPlugin() {
        return owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    public TabCompleter getTabCompleter() {
        return completer;
    }

    /** Asks the completer, or else the executor when that is a completer too, as a server does on Tab. */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        TabCompleter source = completer != null ? completer
                : executor instanceof TabCompleter ? (TabCompleter) executor : null;
        List<String> offered;
        try {
            offered = source == null ? null : source.onTabComplete(sender, this, alias, args);
        } catch (Throwable ex) {
            throw new CommandException("Unhandled exception during tab completion for command '/" + alias + "' in plugin " + owner.getName(), ex);
        }
        return offered == null ? Collections.<String>emptyList() : offered;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (!owner.isEnabled()) {
            throw new CommandException("Cannot execute command '" + commandLabel + "' in plugin " + owner.getName() + " - plugin is disabled.");
        }
        boolean success;
        try {
            success = executor != null && executor.onCommand(sender, this, commandLabel, args);
        } catch (Throwable ex) {
            throw new CommandException("Unhandled exception executing command '" + commandLabel + "' in plugin " + owner.getName(), ex);
        }
        if (!success && getUsage().length() > 0) {
            for (String line : getUsage().replace("<command>", commandLabel).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }
}
