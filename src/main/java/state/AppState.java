/*
 * The static fields last only as long as the process. A restart brings back these defaults, with
 * videoPath null.
 */
package state;

/**
 * Choices of the projector flow, shared between its screens: the wall image index, the folder
 * tapped on the folder screen and the path of the video to project.
 */
public class AppState {
    public static int selectedPos = 0;
    public static int selectedFolderPosition = 0;
    public static String videoPath;
}
