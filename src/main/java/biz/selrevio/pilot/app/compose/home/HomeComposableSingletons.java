/*
 * Exposes, as one shared static field, the RowScope composable content returned by
 * GoToFlyButtonKt.getGoToFlyButton(), fetched once when the class loads.
 */
package biz.selrevio.pilot.app.compose.home;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;

public abstract class HomeComposableSingletons {
    public static final Function3<RowScope, Composer, Integer, Unit> homeComposable = GoToFlyButtonKt.getGoToFlyButton();

}
