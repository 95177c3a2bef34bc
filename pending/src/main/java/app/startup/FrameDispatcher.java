package app.startup;

import android.view.Choreographer;

import androidx.compose.ui.text.input.s0_2;

public abstract class FrameDispatcher {
    /**
     * Posts to the calling thread's Choreographer, so the caller must have a Looper.
     */
    public static void postOnFrame(Runnable action) {
        Choreographer.getInstance().postFrameCallback(new s0_2(action, 1));
    }
}
