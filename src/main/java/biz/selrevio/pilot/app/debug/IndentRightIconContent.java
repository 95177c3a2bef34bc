package biz.selrevio.pilot.app.debug;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written for the rebuild (missing from the first commit): DebugComposables wraps
 * IndentRightIconContent.INSTANCE (the debug drawer button's icon) in a composable lambda, but the
 * icon stands as the composable function IndentRightIconContent(); this is the content object it
 * reads, forwarding to that function's compiled form.
 */
public final class IndentRightIconContent implements Function2<Composer, Integer, Unit> {

    public static final IndentRightIconContent INSTANCE = new IndentRightIconContent();

    private IndentRightIconContent() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        IndentRightIconContentKt.IndentRightIconContent(composer, changed);
        return Unit.INSTANCE;
    }
}
