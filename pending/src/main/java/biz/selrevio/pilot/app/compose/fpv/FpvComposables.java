/*
 * Keeps five shared static holders for FPV button and icon content. Each is created once, when the
 * class loads, from false, a fixed int and the INSTANCE object of its content class. Callers read
 * these fields directly, so every use of a given field shares the same holder object.
 */
package biz.selrevio.pilot.app.compose.fpv;

public abstract class FpvComposables {
    public static final androidx.compose.runtime.internal.g_2 gripperIconContent = new androidx.compose.runtime.internal.g_2(false, 2004392608, GripperIconContent.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 rtlIcon = new androidx.compose.runtime.internal.g_2(false, 1557441755, RtlIcon.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 loadBackgroundButtonLabel = new androidx.compose.runtime.internal.g_2(false, 1043603082, LoadBackgroundButtonLabel.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 fpvIconContent = new androidx.compose.runtime.internal.g_2(false, 221649367, FpvIconContent.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 confirmButtonContent = new androidx.compose.runtime.internal.g_2(false, -1840812898, ConfirmButtonContent.INSTANCE);
}
