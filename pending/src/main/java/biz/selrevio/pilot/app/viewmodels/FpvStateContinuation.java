/*
 * Keeps the state of FpvViewModel.retryPendingRidReports across suspensions in five object slots;
 * invokeSuspend stores the resumed result, sets the sign bit of label and calls
 * retryPendingRidReports again with this object.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;

public final class FpvStateContinuation extends y8.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final FpvViewModel this$0;

    public FpvStateContinuation(FpvViewModel fpvViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = fpvViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FpvViewModel.retryPendingRidReports(this.this$0, this);
    }
}
