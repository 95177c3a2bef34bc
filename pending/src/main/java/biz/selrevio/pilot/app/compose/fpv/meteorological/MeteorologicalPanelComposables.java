/*
 * Creates four shared g_2 handles once, when the class is initialized. Each is built from false, a
 * fixed integer and the INSTANCE of one content class: the meteorological icon, back arrow, expand
 * icon and settings icon.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import androidx.compose.runtime.internal.g_2;

/**
 * 气象面板相关 Composable 的类型化句柄。
 */
public abstract class MeteorologicalPanelComposables {
    public static final g_2 panelLambda1;
    public static final g_2 panelLambda2;
    public static final g_2 panelLambda3;
    public static final g_2 panelLambda4;

    static {
        // The class is abstract and holds only these static fields, so callers read the handles
        // statically.
        panelLambda1 = new g_2(
            false,
            2141646400,
            MeteorologicalIconContent.INSTANCE
        );
        panelLambda2 = new g_2(
            false,
            -2097912985,
            BackArrowContent.INSTANCE
        );
        panelLambda3 = new g_2(
            false,
            755618064,
            ExpandIconContent.INSTANCE
        );
        panelLambda4 = new g_2(
            false,
            -124568959,
            SettingsIconContent.INSTANCE
        );
    }
}
