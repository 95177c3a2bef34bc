/*
 * Runs a Runnable on the next Choreographer frame callback and ignores the frame time.
 */
package app.startup;

import android.view.Choreographer;


public abstract class FrameDispatcher {
    public static void postOnFrame(Runnable action) {
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> action.run());
    }
}
