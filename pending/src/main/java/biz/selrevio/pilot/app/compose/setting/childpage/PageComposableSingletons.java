package biz.selrevio.pilot.app.compose.setting.childpage;

import androidx.compose.runtime.internal.g_2;

/**
 * All three fields are created once at class load and shared by every caller.
 */
public abstract class PageComposableSingletons {
    public static final g_2 unitMetersText = new g_2(false, -451222446, UnitMetersText.INSTANCE);
    public static final g_2 gotItTextContent = new g_2(false, -1810480995, GotItTextContent.INSTANCE);
    public static final g_2 obstacleInfoTitleText = new g_2(false, 1332364516, ObstacleInfoTitleText.INSTANCE);

}
