/*
 * Exposes two shared RowScope content lambdas, one for a refresh button and one for a clear
 * button. Each is fetched once at class load from its holder's getter.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
public abstract class MeteorologicalComposables {
    public static final Function3<RowScope, Composer, Integer, Unit> refreshButtonContent = RefreshButtonContentKt.getRefreshButtonContent();
    public static final Function3<RowScope, Composer, Integer, Unit> clearButtonContent = ClearButtonContentKt.getClearButtonContent();
}
