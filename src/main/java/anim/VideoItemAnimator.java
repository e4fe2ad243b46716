package anim;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Item animator of the video and folder lists. */
public class VideoItemAnimator extends DefaultItemAnimator {
}
