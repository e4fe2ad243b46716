/*
 * Serves the video table behind the platform's "media" authority. add writes a real file under
 * external storage and appends its row, query returns every row in the order added, and delete
 * drops rows by path. Tests may also edit rows directly, so a screen lists exactly what the test
 * left in the list.
 */
package player;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The device's MediaStore video table for the tests: one row per video file a test writes, newest first. */
public class FakeMediaStore extends ContentProvider {
    /** 2021-03-15 12:00 UTC, the files' last-modified time. */
    static final long MODIFIED = 1615809600000L;
    /**
     * Each row follows the query's column order: path, duration in ms, size in bytes, width,
     * height and folder name. The same path may appear more than once.
     */
    final List<Object[]> rows = new ArrayList<>();

    static FakeMediaStore install() {
        // Registers the provider under "media", so content resolver calls to that authority reach
        // this instance.
        return Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Writes folder/name under external storage and lists it with the given duration and size. */
    File add(String folder, String name, long durationMs, long size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        // The file holds the bytes of its own name, so its real length has nothing to do with the
        // listed size.
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(MODIFIED);
        rows.add(new Object[]{file.getPath(), durationMs, size, 640, 360, folder});
        return file;
    }

    boolean lists(File file) {
        for (Object[] row : rows) if (row[0].equals(file.getPath())) return true;
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection and sort order are ignored: every row comes back, with every
        // column, in the order added.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "duration", "_size", "width", "height", "bucket_display_name"});
        for (Object[] row : rows) cursor.addRow(row);
        return cursor;
    }

    /** Deletes by "_data= ?". */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int before = rows.size();
        // Only args[0] is used, compared with each stored path. All duplicate rows go at once, and
        // the number removed is returned, which is 0 when nothing matched.
        rows.removeIf(row -> row[0].equals(args[0]));
        return before - rows.size();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
