package biz.selrevio.pilot.ui.common.component;

public abstract class ComponentColors {
    public static final long tintColor;
    public static final long unsetColor;

    static {
        androidx.compose.ui.graphics.ColorKt.Color(4294278144L);
        tintColor = androidx.compose.ui.graphics.ColorKt.Color(4290190364L);
        // Same value MessageQueue.showMessage falls back to when color is omitted: 16 is
        // Color.Unspecified's packed value (Kotlin's Color.Unspecified has no Java name).
        unsetColor = 16L;
    }
}
