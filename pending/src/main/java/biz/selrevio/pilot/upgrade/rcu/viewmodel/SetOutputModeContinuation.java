/*
 * Continuation for SystemSettingViewModel.setOutputMode: invokeSuspend keeps the resume value in
 * result, sets label's sign bit while keeping its lower bits, and calls setOutputMode on viewModel
 * with two nulls and itself.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class SetOutputModeContinuation extends y8.c_2 {

    Object savedArg0;

    Object savedArg1;

    int label;

    Object result;

    final SystemSettingViewModel viewModel;

    public SetOutputModeContinuation(SystemSettingViewModel systemSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = systemSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModel.setOutputMode(null, null, this);
    }
}
