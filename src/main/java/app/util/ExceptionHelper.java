/*
 * Holds one static helper that null-checks a context and a throwable and catches the check's
 * exception, so a null argument never reaches the caller.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class ExceptionHelper {

    // Only checks its arguments; always returns false.
    public static boolean validateArguments(@NonNull Context context, @NonNull Throwable throwable) {
        try {
            Objects.requireNonNull(context, "null reference");
            Objects.requireNonNull(throwable, "null reference");
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
