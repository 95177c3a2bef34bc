/*
 * Resumes SystemSettingViewModel.buildButtonConfig: invokeSuspend keeps the value it was resumed
 * with in result, sets the sign bit of label, and calls the static method with viewModel, null and
 * itself.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class BuildButtonConfigContinuation extends y8.c_2 {

    int label;

    Object result;

    final SystemSettingViewModel viewModel;

    public BuildButtonConfigContinuation(SystemSettingViewModel systemSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = systemSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SystemSettingViewModel.buildButtonConfig(viewModel, null, this);
    }
}
