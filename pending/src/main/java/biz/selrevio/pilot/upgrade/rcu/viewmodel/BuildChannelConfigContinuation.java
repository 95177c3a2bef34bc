/*
 * Suspended-call holder for SystemSettingViewModel.buildChannelConfig, wrapping the caller's
 * continuation through the super constructor; on resume it records the value, sets label's sign
 * bit, and re-enters the method with viewModel, null and itself.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class BuildChannelConfigContinuation extends y8.c_2 {

    Object savedArg0;

    Object savedArg1;

    int label;

    Object result;

    final SystemSettingViewModel viewModel;

    public BuildChannelConfigContinuation(SystemSettingViewModel systemSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = systemSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SystemSettingViewModel.buildChannelConfig(viewModel, null, this);
    }
}
