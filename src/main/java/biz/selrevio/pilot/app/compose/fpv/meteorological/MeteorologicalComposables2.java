/*
 * Exposes four row-scoped composable content handles of type Function3<RowScope, Composer,
 * Integer, Unit>, each read once from a content getter during class initialization.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;

/**
 * CloseButtonContent、ExportCloseButtonContent、ConfirmButtonContent、ConfirmButtonContent2 的强类型句柄。
 */
public abstract class MeteorologicalComposables2 {
    public static final Function3<RowScope, Composer, Integer, Unit> confirmButtonLambda;
    public static final Function3<RowScope, Composer, Integer, Unit> composableLambda2;
    public static final Function3<RowScope, Composer, Integer, Unit> composableLambda3;
    public static final Function3<RowScope, Composer, Integer, Unit> composableLambda4;

    static {
        // Field names do not follow the getters: composableLambda2 holds the export close button
        // content, composableLambda3 the close button and composableLambda4 the second confirm
        // button.
        confirmButtonLambda = ConfirmButtonContentKt.getConfirmButtonContent();
        composableLambda2 = ExportCloseButtonContentKt.getExportCloseButtonContent();
        composableLambda3 = CloseButtonContentKt.getCloseButtonContent();
        composableLambda4 = ConfirmButtonContent2Kt.getConfirmButtonContent2();
    }
}
