package app.viewmodels.factory;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Set of pending entries; runPending may only be called on the main thread.
 */
public final class PendingActions
{
    public final HashSet pending = new HashSet<>();

    /**
     * Throws IllegalStateException off the main thread and returns without effect when the set is
     * empty.
     */
    public final void runPending()
    {
        // Lazily caches the main thread for the check below.
        if (Intrinsics.mainThread == null) {
            // The main Looper's thread is looked up once and kept in Intrinsics.mainThread for
            // later calls.
            Intrinsics.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != Intrinsics.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = pending.iterator();
        if (iterator.hasNext()) {
            androidx.activity.b_2.A(iterator.next());
            throw null;
        }
    }
}
