/*
 * Builds two g_2 wrappers once at class load, each from a lambda singleton, a fixed integer key
 * and false, so every reader shares the same two instances.
 */
package biz.selrevio.pilot.ui.common.component;

// Cached composable lambdas of this file.
public abstract class ComposableSingletons0 {
    public static final androidx.compose.runtime.internal.g_2 lambda1;
    public static final androidx.compose.runtime.internal.g_2 lambda2;

    static {
        ComposableSingletons0Lambda1 block1 = ComposableSingletons0Lambda1.INSTANCE;
        lambda1 = new androidx.compose.runtime.internal.g_2(false, -1557805773, block1);
        ComposableSingletons0Lambda2 block2 = ComposableSingletons0Lambda2.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.g_2(false, -981932772, block2);
    }
}
