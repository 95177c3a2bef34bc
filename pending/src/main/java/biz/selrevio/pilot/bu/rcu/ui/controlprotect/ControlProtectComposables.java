package biz.selrevio.pilot.bu.rcu.ui.controlprotect;

@SuppressWarnings("all")
public abstract class ControlProtectComposables {
    /**
     * Each field is built once at class load and shared. Each pairs a distinct fixed integer with
     * a singleton INSTANCE.
     */
    public static final androidx.compose.runtime.internal.g_2 confirmLambda = new androidx.compose.runtime.internal.g_2(false, -1695225291, CustomValueTitleText.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 customLambda = new androidx.compose.runtime.internal.g_2(false, 676963847, CancelButtonLabel.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 holdLambda = new androidx.compose.runtime.internal.g_2(false, 1288232905, ConfirmButtonLabel.INSTANCE);
}
