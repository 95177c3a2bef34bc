package biz.selrevio.pilot.bu.rcu.ui.deviceinfo;

@SuppressWarnings("all")
public abstract class DeviceInfoItemComposables {
    /**
     * Created once at class load and shared; each pairs a fixed integer with a singleton.
     */
    public static final androidx.compose.runtime.internal.g_2 titleLambda = new androidx.compose.runtime.internal.g_2(false, -1180921021, ConfirmButtonContent.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 valueLambda = new androidx.compose.runtime.internal.g_2(false, -763032319, CancelButtonContent.INSTANCE);
}
