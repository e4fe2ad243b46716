/*
 * Mutable record filled by a single constructor with nine arguments in a fixed order. size holds
 * display text and sizeBytes holds the raw byte count.
 */
package media;

/**
 * One video found by the folder scan: its display name, title, file path, duration and size text,
 * folder, resolution, size in bytes and modified date.
 */
public class VideoItem {
    public String name;
    public String title;
    public String path;
    public String duration;
    public String folder;
    public String size;
    public String resolution;
    public long sizeBytes;
    public String date;

    /**
     * Arguments are stored as given, with no null checks. name, title, path, duration and folder
     * are all strings, so swapped arguments compile without error and callers must keep the order.
     */
    public VideoItem(String name, String title, String path, String duration, String folder,
                     String size, String resolution, long sizeBytes, String date) {
        this.name = name;
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.folder = folder;
        this.size = size;
        this.resolution = resolution;
        this.sizeBytes = sizeBytes;
        this.date = date;
    }
}
