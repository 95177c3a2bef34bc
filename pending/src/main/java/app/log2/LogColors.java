package app.log2;

import androidx.compose.ui.graphics.c0_2;
import androidx.compose.ui.graphics.u_2;

/**
 * log信息颜色
 */
public abstract class LogColors {
    /**
     * One color per LogLevel; AppMessage chooses among these by level, so a new level needs its
     * own constant here.
     */
    public static final long emergencyColor = c0_2.d(4290190364L);
    public static final long alertColor = c0_2.d(4291176488L);
    public static final long criticalColor = c0_2.d(4292030255L);
    public static final long errorColor = c0_2.d(4293212469L);
    public static final long warningColor = c0_2.d(4294675456L);
    public static final long noticeColor = c0_2.d(3253664432L);
    public static final long infoColor = c0_2.d(4282622023L);
    public static final long debugColor = c0_2.d(4286677898L);

    static {
        int m = u_2.m;
    }
}
