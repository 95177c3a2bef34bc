/*
 * Holds suspended state for SystemSettingViewModel.buildDataTransferConfig; invokeSuspend saves
 * the resume value, sets the sign bit of label and re-enters the static method with viewModel,
 * null for the next argument, and this continuation.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class BuildDataTransferConfigContinuation extends y8.c_2 {

    Object savedArg0;

    int label;

    Object result;

    final SystemSettingViewModel viewModel;

    public BuildDataTransferConfigContinuation(SystemSettingViewModel systemSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = systemSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SystemSettingViewModel.buildDataTransferConfig(viewModel, null, this);
    }
}
