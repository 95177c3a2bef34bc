/*
 * Holds five shared static content instances, each built once when the class initialises from a
 * fixed integer key, a false flag and the INSTANCE singleton of a content class.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo;

@SuppressWarnings("all")
public abstract class DeviceInfoComposables {
    /**
     * Being static final, these fields are created in declaration order on first access to the
     * class and never replaced afterwards.
     */
    public static final androidx.compose.runtime.internal.g_2 actionLambda = new androidx.compose.runtime.internal.g_2(false, 219509513, UpgradeFirmwareTipText.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 infoLambda = new androidx.compose.runtime.internal.g_2(false, 1897124028, UpdateNowButton.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 serialLambda = new androidx.compose.runtime.internal.g_2(false, 1505316094, ConfirmButton.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 statusLambda = new androidx.compose.runtime.internal.g_2(false, 964886588, CancelButton.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 versionLambda = new androidx.compose.runtime.internal.g_2(false, -191887341, CheckUpdateButton.INSTANCE);
}
