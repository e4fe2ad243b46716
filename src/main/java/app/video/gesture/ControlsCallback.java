package app.video.gesture;

/** What GestureController reaches the player's controls through (PlayerContext). */
public interface ControlsCallback {
}
