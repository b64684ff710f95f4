package app.config;

/**
 * The tag Logger logs under.
 */
public final class LogConfig {
    public static String tag = "TypingSpeed";
}
