/*
 * Builds two g_2 wrappers when the class loads, each pairing a lambda singleton with its own fixed
 * integer key and false, so all readers share these two instances.
 */
package biz.selrevio.pilot.ui.common.component;

// Cached composable lambdas of this file.
public abstract class ComposableSingletons7 {
    public static final androidx.compose.runtime.internal.g_2 lambda1;
    public static final androidx.compose.runtime.internal.g_2 lambda2;

    static {
        ComposableSingletons7Lambda1 block1 = ComposableSingletons7Lambda1.INSTANCE;
        lambda1 = new androidx.compose.runtime.internal.g_2(false, 139242171, block1);
        ComposableSingletons7Lambda2 block2 = ComposableSingletons7Lambda2.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.g_2(false, -2077772768, block2);
    }
}
