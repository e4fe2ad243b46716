/*
 * There is no constructor, so every field starts null and callers set it directly. uri and path
 * are separate fields, and nothing here keeps them in step.
 */
package model;

import android.net.Uri;

/** One video of a folder in the player's lists, with its fields already formatted for display. */
public class VideoItem {
    public String name;
    public String duration;
    public String size;
    public String path;
    /** "<width> x <height>" */
    public String resolution;
    public String date;
    public Uri uri;
}
