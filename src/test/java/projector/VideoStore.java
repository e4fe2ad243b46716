/*
 * Serves MediaStore queries from rows the test has added. install() registers a new instance under
 * the MediaStore authority, so any query to that authority reaches it. add() turns each path into
 * a row, and query() copies the requested columns from every row in insertion order. The query
 * ignores the URI, selection, arguments and sort order, so every row is returned for every query.
 */
package projector;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The device's MediaStore for the tests: answers a query with the video rows the test put in. */
public class VideoStore extends ContentProvider {
    /**
     * One map per video, keyed by MediaStore column name.
     */
    public final List<Map<String, Object>> rows = new ArrayList<>();

    public static VideoStore install() {
        VideoStore store = new VideoStore();
        // Registering under the authority replaces whatever provider the resolver had for it, for
        // the rest of this test.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        return store;
    }

    /** A row for the file at path, in bucket, lasting durationMs. */
    public void add(String path, String bucket, long durationMs) {
        Map<String, Object> row = new HashMap<>();
        // The display name and title are both the text after the last '/'. A path with no '/'
        // gives the whole path.
        String name = path.substring(path.lastIndexOf('/') + 1);
        row.put(MediaStore.Video.Media.DATA, path);
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Video.Media.TITLE, name);
        // The duration is stored as a string, and the screens parse it back into milliseconds.
        row.put(MediaStore.Video.Media.DURATION, String.valueOf(durationMs));
        row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, bucket);
        row.put(MediaStore.Video.Media.RESOLUTION, "1280x720");
        rows.add(row);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[projection.length];
            // A requested column the row lacks reads as null, and so does a bucket added as null.
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
