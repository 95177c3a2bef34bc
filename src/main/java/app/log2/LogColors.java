/*
 * Holds one Compose color per log level, each built with ColorKt.Color from a packed 32-bit ARGB
 * long and kept in the long form of a Compose Color. AppMessage's constructor reads the one
 * matching its level.
 */
package app.log2;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * log信息颜色
 */
public abstract class LogColors {
    public static final long emergencyColor = ColorKt.Color(4290190364L);
    public static final long alertColor = ColorKt.Color(4291176488L);
    public static final long criticalColor = ColorKt.Color(4292030255L);
    public static final long errorColor = ColorKt.Color(4293212469L);
    public static final long warningColor = ColorKt.Color(4294675456L);
    public static final long noticeColor = ColorKt.Color(3253664432L);
    public static final long infoColor = ColorKt.Color(4282622023L);
    public static final long debugColor = ColorKt.Color(4286677898L);

    static {
        Object m = Color.Companion;
    }
}
