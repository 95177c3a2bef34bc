/*
 * Carries suspended state for the static SystemSettingViewModel.buildAirPlaneModeConfig;
 * invokeSuspend saves the resume value, marks label, then re-enters that method with the stored
 * view model, null, and this continuation.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class BuildAirPlaneModeConfigContinuation extends y8.c_2 {

    Object savedArg0;

    Object savedArg1;

    int label;

    Object result;

    final SystemSettingViewModel viewModel;

    public BuildAirPlaneModeConfigContinuation(SystemSettingViewModel systemSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = systemSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes.
        this.label |= Integer.MIN_VALUE;
        return SystemSettingViewModel.buildAirPlaneModeConfig(viewModel, null, this);
    }
}
