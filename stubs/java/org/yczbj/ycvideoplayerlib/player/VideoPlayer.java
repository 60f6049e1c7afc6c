package org.yczbj.ycvideoplayerlib.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for YCVideoPlayer's VideoPlayer (not served by any registry; it renders video, which
 * nothing here can): a black frame that keeps the play state the app reads (3 playing, 0 idle,
 * as in the library).
 */
public class VideoPlayer extends FrameLayout {
    private int currentState;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUp(String url, Map<String, String> headers) {
        currentState = 0;
    }

    public void start() {
        currentState = 3;
    }

    public void release() {
        currentState = 0;
    }

    public int getCurrentState() {
        return currentState;
    }
}
