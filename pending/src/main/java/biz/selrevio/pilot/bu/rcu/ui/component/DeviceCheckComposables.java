/*
 * Holds one shared static content instance, created once at class load with a fixed key.
 */
package biz.selrevio.pilot.bu.rcu.ui.component;

@SuppressWarnings("all")
public abstract class DeviceCheckComposables {
    public static final androidx.compose.runtime.internal.g_2 deviceCheckLambda = new androidx.compose.runtime.internal.g_2(false, 2040482744, BackIconLambda.INSTANCE);
}
