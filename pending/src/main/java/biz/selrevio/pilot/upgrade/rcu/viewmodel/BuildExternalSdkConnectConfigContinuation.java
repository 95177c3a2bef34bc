/*
 * Suspended-call holder for SystemSettingViewModel.buildExternalSdkConnectConfig; invokeSuspend
 * records the resume value, sets label's sign bit while keeping its lower bits, and re-enters the
 * static method with viewModel, null and itself.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class BuildExternalSdkConnectConfigContinuation extends y8.c_2 {

    int label;

    Object result;

    final SystemSettingViewModel viewModel;

    public BuildExternalSdkConnectConfigContinuation(SystemSettingViewModel systemSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = systemSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SystemSettingViewModel.buildExternalSdkConnectConfig(viewModel, null, this);
    }
}
