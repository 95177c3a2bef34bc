/*
 * Holds the resume data for FpvViewModel.requestTakeOff: the result it resumed with, a label and
 * four saved-value slots. On resume, invokeSuspend stores the result, sets the sign bit of label
 * and calls requestTakeOff again, passing this object.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;

/**
 * FpvSuspendContinuationTwo,suspendFun 的 continuation结果集
 */
public final class FpvSuspendContinuationTwo extends y8.c_2 {
    final FpvViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.requestTakeOff(this);
    }

    public FpvSuspendContinuationTwo(FpvViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;

    }

    Object result;
    int label;
    Object savedValue0;
    Object savedValue1;
    Object savedValue2;
    Object savedValue3;
}
