/*
 * Non-instantiable holder of static string shortcuts. The private constructor blocks new.
 */
package util;

/** String building helpers shared by the projector, the player and the saved-state piece. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /**
     * newBuilder and builderOf do the same thing: each returns a fresh builder that starts with
     * start.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** A builder holding {@code path} followed by {@code separator}, ready for the next segment. */
    public static StringBuilder joinPath(String path, String separator) {
        return new StringBuilder(path).append(separator);
    }

    /**
     * A null text throws NullPointerException, because contains is called on it.
     */
    public static boolean contains(String text, String part) {
        return text.contains(part);
    }
}
