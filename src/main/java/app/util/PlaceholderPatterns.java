package app.util;

import java.util.regex.Pattern;

/**
 * Loading this class compiles a ${...} pattern whose group is non-greedy.
 */
public class PlaceholderPatterns {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The compiled pattern is not kept.
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
