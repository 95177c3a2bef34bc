/*
 * Holds the suspended state of FpvViewModel.requestLand, with an extra int slot beside the saved
 * object. When it resumes, invokeSuspend records the result, sets the sign bit of label and calls
 * requestLand again with this object.
 */
package biz.selrevio.pilot.app.viewmodels;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class FpvSuspendContinuation2 extends BaseContinuation {
    int spilledInt;
    Object spilled;
    int label;
    Object result;

    final FpvViewModel viewModel;

    public FpvSuspendContinuation2(FpvViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModel.requestLand(this);
    }
}
