package biz.selrevio.pilot.bu.rcu.ui.rcumain;

import androidx.compose.runtime.internal.g_2;

public abstract class RcuMainComposables {
    /**
     * Single shared instance, created when RcuMainComposables is first initialised.
     */
    public static final g_2 content = new g_2(false, -418086450, CancelButtonContent.INSTANCE);
}
