/*
 * Holds the suspended state of FpvViewModel.requestGuidedAndArm in fields for a saved object, a
 * label and the resumed result. When it resumes, invokeSuspend records the result, sets the sign
 * bit of label and calls that method again with this object.
 */
package biz.selrevio.pilot.app.viewmodels;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class FpvGuidedArmContinuation extends BaseContinuation {
    Object spilled;
    int label;
    Object result;

    final FpvViewModel viewModel;

    public FpvGuidedArmContinuation(FpvViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR changes only the top bit, so the low bits of label are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return viewModel.requestGuidedAndArm(this);
    }
}
