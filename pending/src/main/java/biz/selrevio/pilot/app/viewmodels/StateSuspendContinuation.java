/*
 * Holds the resume data for DroneHomeCameraCollector.updateHomeState: the result, a label and one
 * saved-value slot. On resume it stores the result, sets the sign bit of label and calls
 * updateHomeState with null and this object.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;

/**
 * StateSuspendContinuation ,suspendFun 的continuation结果集
 */
public final class StateSuspendContinuation extends y8.c_2 {
    final DroneHomeCameraCollector viewModel;


    public StateSuspendContinuation(DroneHomeCameraCollector viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.updateHomeState(null,  this);
    }


    Object result;
    int label;
    Object savedValue0;
}
