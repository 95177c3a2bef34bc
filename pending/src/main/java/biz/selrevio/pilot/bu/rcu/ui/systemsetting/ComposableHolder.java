package biz.selrevio.pilot.bu.rcu.ui.systemsetting;

import androidx.compose.runtime.internal.g_2;

public abstract class ComposableHolder {
    /**
     * Single shared instance, created when ComposableHolder is first initialised.
     */
    public static final g_2 content = new g_2(false, 1682611153, OptimalStartCardContent.INSTANCE);
}
