// Stand-in for the Bukkit server API, written for the calls this plug-in makes (not Bukkit's code).
package org.bukkit.command;

public class CommandException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CommandException() {
    }

    public CommandException(String message) {
        super(message);
    }

    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
