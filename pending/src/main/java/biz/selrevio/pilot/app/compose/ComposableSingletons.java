/*
 * Holds three static wrappers built when the class loads, each around one singleton
 * (ConfirmButton, CancelButton, ConfirmButtonVariant) with a false flag and a fixed integer key.
 */
package biz.selrevio.pilot.app.compose;

public abstract class ComposableSingletons {

    public static final androidx.compose.runtime.internal.g_2 composableLambda1 = new androidx.compose.runtime.internal.g_2(false, -1656698952, ConfirmButton.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 composableLambda2 = new androidx.compose.runtime.internal.g_2(false, 1103325539, CancelButton.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 composableLambda3 = new androidx.compose.runtime.internal.g_2(false, -143603252, ConfirmButtonVariant.INSTANCE);

}
