/*
 * Mutable pair of a name and a list. The list is held by reference, so FolderAdapter's count
 * follows later additions once the row is bound again.
 */
package media;

import java.util.ArrayList;

/**
 * A bucket of the folder scan: its name and its videos.
 */
public class VideoFolder {
    public String folderName;
    public ArrayList<VideoItem> videoItems;

    public VideoFolder(String folderName, ArrayList<VideoItem> videoItems) {
        this.folderName = folderName;
        this.videoItems = videoItems;
    }
}
