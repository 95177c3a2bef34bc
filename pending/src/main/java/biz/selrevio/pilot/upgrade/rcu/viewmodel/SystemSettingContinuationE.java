/*
 * Holds the resume state for SystemSettingViewModel.setControlProtect. invokeSuspend stores the
 * result and re-enters the method with this object, which keeps two saved values between steps.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class SystemSettingContinuationE extends BaseContinuation {
    int label;
    Object result;
    final SystemSettingViewModel viewModel;
    Object savedValue0;
    Object savedValue1;

    public SystemSettingContinuationE(SystemSettingViewModel $receiver, Continuation $completion) {
        super($completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.setControlProtect(null, null, this);
    }
}
