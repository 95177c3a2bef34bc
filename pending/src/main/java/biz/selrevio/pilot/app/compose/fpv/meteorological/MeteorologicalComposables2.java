package biz.selrevio.pilot.app.compose.fpv.meteorological;

import androidx.compose.runtime.internal.g_2;

/**
 * CloseButtonContent、ExportCloseButtonContent、ConfirmButtonContent、ConfirmButtonContent2 的强类型句柄。
 */
public abstract class MeteorologicalComposables2 {
    /**
     * These are built once when the class loads, so every caller shares the same four instances.
     * confirmButtonLambda wraps ConfirmButtonContent, and composableLambda2, 3 and 4 wrap
     * ExportCloseButtonContent, CloseButtonContent and ConfirmButtonContent2.
     */
    public static final g_2 confirmButtonLambda;
    public static final g_2 composableLambda2;
    public static final g_2 composableLambda3;
    public static final g_2 composableLambda4;

    static {
        confirmButtonLambda = new g_2(
            false,
            -793090641,
            ConfirmButtonContent.INSTANCE
        );
        composableLambda2 = new g_2(
            false,
            -509105103,
            ExportCloseButtonContent.INSTANCE
        );
        composableLambda3 = new g_2(
            false,
            1760365789,
            CloseButtonContent.INSTANCE
        );
        composableLambda4 = new g_2(
            false,
            -1113701868,
            ConfirmButtonContent2.INSTANCE
        );
    }
}
