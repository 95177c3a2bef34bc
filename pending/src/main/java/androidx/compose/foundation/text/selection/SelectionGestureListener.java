/*
 * Drag callbacks: start and move take a position packed in a long and return a boolean, and
 * onStopDrag ends the drag.
 */
package androidx.compose.foundation.text.selection;

public interface SelectionGestureListener  {
    boolean onStartDrag(long position, b0_2 homeLambda);
    boolean onDrag(long position, e0_2 spacerSize);
    void onStopDrag();
}
