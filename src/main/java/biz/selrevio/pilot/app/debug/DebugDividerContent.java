package biz.selrevio.pilot.app.debug;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written for the rebuild (missing from the first commit): DebugComposables wraps
 * DebugDividerContent.INSTANCE (the debug screen on its surface) in a composable lambda, but the
 * content stands as the composable function DebugDividerContent(); this is the content object it
 * reads, forwarding to that function's compiled form.
 */
public final class DebugDividerContent implements Function2<Composer, Integer, Unit> {

    public static final DebugDividerContent INSTANCE = new DebugDividerContent();

    private DebugDividerContent() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DebugDividerContentKt.DebugDividerContent(composer, changed);
        return Unit.INSTANCE;
    }
}
