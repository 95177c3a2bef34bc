/*
 * Carries resume state for FpvViewModel.handleCameraModel: on resumption it stores the incoming
 * result, sets the sign bit of label and calls that method again with itself and a null second
 * argument.
 */
package biz.selrevio.pilot.app.viewmodels;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class FpvLoadContinuation extends BaseContinuation {

    int label;
    final FpvViewModel viewModel;
    Object spilled;
    Object result;

    public FpvLoadContinuation(FpvViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return FpvViewModel.handleCameraModel(viewModel, null, this);
    }
}
