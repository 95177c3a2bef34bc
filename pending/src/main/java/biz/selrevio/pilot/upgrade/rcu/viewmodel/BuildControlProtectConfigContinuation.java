/*
 * Resumes SystemSettingViewModel.buildControlProtectConfig: invokeSuspend stores the incoming
 * value in result, sets the sign bit of label without touching its lower bits, and calls the
 * static method with viewModel, null and itself.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class BuildControlProtectConfigContinuation extends y8.c_2 {

    int label;

    Object result;

    final SystemSettingViewModel viewModel;

    public BuildControlProtectConfigContinuation(SystemSettingViewModel systemSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = systemSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SystemSettingViewModel.buildControlProtectConfig(viewModel, null, this);
    }
}
