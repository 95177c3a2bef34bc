/*
 * Creates one g_2 from ComposableSingletons2Lambda1.INSTANCE and a fixed key once, when the class
 * loads.
 */
package biz.selrevio.pilot.ui.common.component;

// Cached composable lambda of this file.
public abstract class ComposableSingletons2 {
    public static final androidx.compose.runtime.internal.g_2 lambda1;

    static {
        ComposableSingletons2Lambda1 block1 = ComposableSingletons2Lambda1.INSTANCE;
        lambda1 = new androidx.compose.runtime.internal.g_2(false, 621380352, block1);
    }
}
