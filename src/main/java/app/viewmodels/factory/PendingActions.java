package app.viewmodels.factory;

import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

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
        // Hilt's main-thread check (it caches the main Looper's thread on first use).
        ThreadUtil.ensureMainThread();
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            ((RetainedLifecycle.OnClearedListener) iterator.next()).onCleared();
        }
    }
}
