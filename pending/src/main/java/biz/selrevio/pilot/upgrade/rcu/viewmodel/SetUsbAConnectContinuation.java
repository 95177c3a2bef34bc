/*
 * Continuation for SystemSettingViewModel.setUsbAConnect; when resumed it stores the value in
 * result, sets the sign bit of label, and calls setUsbAConnect on viewModel with two null
 * arguments and itself as continuation.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class SetUsbAConnectContinuation extends y8.c_2 {

    Object savedArg0;

    Object savedArg1;

    int label;

    Object result;

    final SystemSettingViewModel viewModel;

    public SetUsbAConnectContinuation(SystemSettingViewModel systemSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = systemSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModel.setUsbAConnect(null, null, this);
    }
}
