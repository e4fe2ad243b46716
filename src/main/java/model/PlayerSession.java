/*
 * Mutable pair of a name and a list of model.VideoItem, which is not media.VideoItem. The list is
 * held by reference, not copied.
 */
package model;

import java.util.ArrayList;

/** One video folder: its name and its videos. */
public class PlayerSession {
    public String folderName;
    public ArrayList<VideoItem> videos;

    public PlayerSession(String folderName, ArrayList<VideoItem> videos) {
        this.folderName = folderName;
        this.videos = videos;
    }
}
