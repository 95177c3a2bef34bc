package biz.selrevio.pilot.ui.common.component;

public abstract class ComponentColors {
    public static final long tintColor;
    public static final long unsetColor;

    static {
        androidx.compose.ui.graphics.c0_2.d(4294278144L);
        tintColor = androidx.compose.ui.graphics.c0_2.d(4290190364L);
        // Same value MessageQueue.showMessage falls back to when color is omitted.
        unsetColor = androidx.compose.ui.graphics.u_2.l;
    }
}
