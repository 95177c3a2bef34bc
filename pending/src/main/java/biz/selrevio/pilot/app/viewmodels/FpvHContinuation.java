/*
 * Holds the saved state of FpvViewModel.isCurrentMissionSame while it is suspended, and re-enters
 * that method on the same view model when a result arrives.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;
import y8.c_2;

public final class FpvHContinuation extends c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    boolean Z$0;
    int label;
    Object result;
    final FpvViewModel this$0;

    public FpvHContinuation(FpvViewModel fpvViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = fpvViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The result is stored first because isCurrentMissionSame reads it from this object after
        // re-entry.
        this.result = $result;
        // Marks label by setting its sign bit, leaving the rest of the value intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isCurrentMissionSame(this);
    }
}
