package p1;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Written for the rebuild: p1.u0_2 is the shrunk build's copy of androidx.core's
 * ViewCompat.UnhandledKeyEventManager (package-private there, so the hub's x0 cannot use the
 * library's). One manager is kept per view in the tag_unhandled_key_event_manager tag; only the
 * state that x0 reads and writes is held here.
 */
public final class u0_2 {
    /** The views that have unhandled-key listeners (the library's sViewsWithListeners). */
    public static final ArrayList<WeakReference<View>> d = new ArrayList<>();

    /** The views of this hierarchy that contain listeners (mViewsContainingListeners). */
    public WeakHashMap<View, Boolean> a;

    /** Key code -> the view that captured its key-down (mCapturedKeys). */
    public SparseArray<WeakReference<View>> b;

    /** The last event seen before dispatch, so the same event is handled once (mLastDispatchedPreViewKeyEvent). */
    public WeakReference<KeyEvent> c;
}
