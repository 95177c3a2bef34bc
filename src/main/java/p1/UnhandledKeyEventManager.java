package p1;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Written for the rebuild: the shrunk build's copy of androidx.core's
 * ViewCompat.UnhandledKeyEventManager (package-private there, so the hub's x0 cannot use the
 * library's). One manager is kept per view in the tag_unhandled_key_event_manager tag; only the
 * state that x0 reads and writes is held here.
 */
public final class UnhandledKeyEventManager {
    /** The views that have unhandled-key listeners (the library's sViewsWithListeners). */
    public static final ArrayList<WeakReference<View>> viewsWithListeners = new ArrayList<>();

    /** The views of this hierarchy that contain listeners (mViewsContainingListeners). */
    public WeakHashMap<View, Boolean> viewsContainingListeners;

    /** Key code -> the view that captured its key-down (mCapturedKeys). */
    public SparseArray<WeakReference<View>> capturedKeys;

    /** The last event seen before dispatch, so the same event is handled once (mLastDispatchedPreViewKeyEvent). */
    public WeakReference<KeyEvent> lastDispatchedPreViewKeyEvent;
}
