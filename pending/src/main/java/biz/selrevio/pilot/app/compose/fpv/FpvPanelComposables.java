/*
 * Keeps three shared static holders for panel label, tip and fade content. Each is created once at
 * class load from false, a fixed int and its content class's INSTANCE object.
 */
package biz.selrevio.pilot.app.compose.fpv;

public abstract class FpvPanelComposables {
    public static final androidx.compose.runtime.internal.g_2 returnHomeButtonLabel = new androidx.compose.runtime.internal.g_2(false, -1430198766, ReturnHomeButtonLabel.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 rtlTipContent = new androidx.compose.runtime.internal.g_2(false, -1249974591, RtlTipContent.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 scrimFadeContent = new androidx.compose.runtime.internal.g_2(false, 2060701094, ScrimFadeContent.INSTANCE);
}
