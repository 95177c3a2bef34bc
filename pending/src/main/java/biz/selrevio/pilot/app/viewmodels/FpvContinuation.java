/*
 * Keeps the state of FpvViewModel.checkMissionAndDisarm across a suspension; invokeSuspend stores
 * the result, sets the sign bit of label and calls checkMissionAndDisarm again with this object
 * and its two object slots.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;

public final class FpvContinuation extends y8.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final FpvViewModel this$0;

    public FpvContinuation(FpvViewModel fpvViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = fpvViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkMissionAndDisarm(this);
    }
}
