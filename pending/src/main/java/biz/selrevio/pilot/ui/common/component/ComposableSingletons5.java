/*
 * Creates one g_2 from ComposableSingletons5Lambda1.INSTANCE and a fixed key at class load, reused
 * by all readers.
 */
package biz.selrevio.pilot.ui.common.component;

// Cached composable lambda of this file.
public abstract class ComposableSingletons5 {
    public static final androidx.compose.runtime.internal.g_2 lambda1;

    static {
        ComposableSingletons5Lambda1 block1 = ComposableSingletons5Lambda1.INSTANCE;
        lambda1 = new androidx.compose.runtime.internal.g_2(false, -1437152820, block1);
    }
}
