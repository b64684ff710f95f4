/*
 * Static helper that formats message with args only when args are given. For a throwable, it
 * appends the stack trace, using the throwable's message if none was passed. The result is printed
 * under LogConfig.tag.
 */
package app.logging;

import android.util.Log;

import app.config.LogConfig;

public final class Logger {
    public static volatile boolean enabled = false;

    public static void log(final int priority, final Throwable throwable, String message, Object... args) {

        if (args.length > 0) message = String.format(message, args);

        if (throwable != null) {
            if (message == null) message = throwable.getMessage();

            message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(throwable));
        }

        android.util.Log.println(priority, LogConfig.tag, message);

    }
}
