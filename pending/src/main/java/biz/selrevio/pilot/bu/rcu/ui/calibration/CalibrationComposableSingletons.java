/*
 * Builds, once at class load, a shared static wrapper around the EmptyScreenContent singleton,
 * tagged with a fixed integer key and a false flag.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration;

import androidx.compose.runtime.internal.g_2;

public abstract class CalibrationComposableSingletons {
    public static final g_2 emptyScreenContentLambda;

    static {
        EmptyScreenContent emptyScreenContent = EmptyScreenContent.INSTANCE;
        emptyScreenContentLambda = new g_2(false, -231399191, emptyScreenContent);
    }
}
