/*
 * Resumes SystemSettingViewModel.buildDialWheelConfig: the resume value goes into result, label
 * gets its sign bit set, and the static method is called again with viewModel, null and this
 * object as continuation.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class BuildDialWheelConfigContinuation extends y8.c_2 {

    int label;

    Object result;

    final SystemSettingViewModel viewModel;

    public BuildDialWheelConfigContinuation(SystemSettingViewModel systemSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = systemSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SystemSettingViewModel.buildDialWheelConfig(viewModel, null, this);
    }
}
