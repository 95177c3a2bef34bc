/*
 * Holds the saved state of FpvViewModel.resumeMissionState while it is suspended, and sends
 * control back into that method when the awaited result arrives.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;
import y8.c_2;

public final class FpvCContinuation extends c_2 {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final FpvViewModel this$0;

    public FpvCContinuation(FpvViewModel fpvViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = fpvViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The incoming value is stored before re-entry, so resumeMissionState can read it from
        // this object.
        this.result = $result;
        // Sets the sign bit of label and keeps its other bits, then hands this same object back to
        // resumeMissionState.
        this.label |= Integer.MIN_VALUE;
        return FpvViewModel.resumeMissionState(this.this$0, this);
    }
}
