package p1;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Written for the rebuild: p1.v0_2 holds the shrunk build's copy of androidx.core ViewCompat's
 * static view map (private there), read by the hub's x0.
 */
public final class v0_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();
}
