/*
 * Wraps four ESC and about content pieces in shared ComposableLambdas, each with a fixed key and
 * tracking off, built at class initialization. The first, third and fourth wrap inline lambdas
 * that call a composable function and return Unit. The second wraps a block taken from a getter.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SettingsComposables {

    /**
     * The lambda passes scope, composer and the changed flags straight through, so the header sees
     * the same recomposition state as its caller.
     */
    public static final ComposableLambda firstContent = ComposableLambdaKt.composableLambdaInstance(1986109433, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        EscInfoHeaderKt.EscInfoHeader(scope, composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda secondContent = ComposableLambdaKt.composableLambdaInstance(-1603824878, false, MavlinkCan1ButtonContentKt.getMavlinkCan1ButtonContent());

    public static final ComposableLambda thirdContent = ComposableLambdaKt.composableLambdaInstance(-285643536, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        EscInfoStickyHeaderKt.EscInfoStickyHeader(scope, composer, changed);
        return Unit.INSTANCE;
    });

    /**
     * This one is typed as Function2 with no receiver scope, so unlike the first and third it can
     * be invoked outside a lazy list item.
     */
    public static final ComposableLambda fourthContent = ComposableLambdaKt.composableLambdaInstance(-151838831, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        AboutIconContentKt.AboutIconContent(composer, changed);
        return Unit.INSTANCE;
    });
}
