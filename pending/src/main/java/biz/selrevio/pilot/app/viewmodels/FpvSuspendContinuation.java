/*
 * Holds the resume data for FpvViewModel.updateContinueIndex: the result it resumed with, a label
 * and five saved-value slots. On resume, invokeSuspend stores the result, sets the sign bit of
 * label and calls that method again, passing this object.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;

/**
 * FpvSuspendContinuation ,suspendFun 的continuation结果集
 */
public final class FpvSuspendContinuation extends y8.c_2 {
    final FpvViewModel viewModel;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.updateContinueIndex(this);
    }

    public FpvSuspendContinuation(FpvViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;

    }

    Object result;
    int label;
    Object savedValue0;
    Object savedValue1;
    Object savedValue2;
    Object savedValue3;
    Object savedValue4;
}
