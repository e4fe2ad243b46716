/*
 * Finds the current process's name by reading the first line of /proc/<pid>/cmdline, and caches
 * both the pid and the name in static fields. The pid is fetched lazily from Process.myPid() on
 * the first call. A name that is read stays cached for later calls. A failed read leaves the cache
 * null, so the next call tries again.
 */
package app.util;

import android.os.Process;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nullable;

public class ProcessNameUtil {
    /**
     * Zero means not yet fetched; the first call to getProcessName fills it in.
     */
    public static int pid;
    @Nullable
    public static String processName;

    @androidx.annotation.Nullable
    public static String getProcessName() {
        // After one successful read this check is false, so later calls return the cached name
        // without touching the disk.
        if (ProcessNameUtil.processName == null) {
            if (ProcessNameUtil.pid == 0) {
                ProcessNameUtil.pid = Process.myPid();
            }
            String name = null;
            if (pid > 0) {
                BufferedReader reader = null;
                try {
                    // The capacity of 25 covers typical paths, for example "/proc/12345/cmdline"
                    // is 19 characters; a longer path only makes the builder grow.
                    StringBuilder stringBuilder = new StringBuilder(25);
                    stringBuilder.append("/proc/");
                    stringBuilder.append(ProcessNameUtil.pid);
                    stringBuilder.append("/cmdline");
                    final String path = stringBuilder.toString();
                    // allowThreadDiskReads returns the previous policy, and the finally block
                    // restores it, so the relaxed policy covers only opening the file.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        reader = new BufferedReader(new FileReader(path));
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    String line = reader.readLine();
                    // An empty file makes readLine return null, and the NullPointerException
                    // thrown here is not an IOException, so it leaves the method rather than being
                    // caught below.
                    Objects.requireNonNull(line, "null reference");
                    // cmdline separates arguments with NUL characters, and trim removes leading
                    // and trailing characters up to U+0020, NUL included.
                    name = line.trim();
                } catch (IOException e) {
                    // The name stays unknown and is looked up again on the next call.
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {}
                    }
                }
            }
            // This is null when pid is not positive or the read failed, so the cache stays empty
            // and the next call retries.
            ProcessNameUtil.processName = name;
        }
        return ProcessNameUtil.processName;
    }
}
