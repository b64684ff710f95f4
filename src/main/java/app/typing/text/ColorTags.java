package app.typing.text;

public class ColorTags {
    /**
     * Wraps text in a font tag: green #4CAF50 when correct is true, red #FF0000 otherwise. The
     * text goes in as is, not escaped.
     */
    public static String colorize(String text, boolean correct) {
        return (correct ? "<font color='#4CAF50'>" : "<font color='#FF0000'>") + text + "</font>";
    }
}
