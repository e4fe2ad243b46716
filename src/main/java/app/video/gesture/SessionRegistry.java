package app.video.gesture;

import java.util.ArrayList;

import model.PlayerSession;

public class SessionRegistry {
    /**
     * Process-wide static state shared by all callers; the current index is a separate field from
     * the list.
     */
    public static int currentIndex = 0;
    public static ArrayList<PlayerSession> sessions = new ArrayList<>();
}
