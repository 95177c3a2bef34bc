/*
 * Holds the resume state for the static SystemSettingViewModel.applyConfigWithTimeout.
 * invokeSuspend stores the result and re-enters it with the stored view model and this object,
 * keeping one saved value.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class SystemSettingContinuationC extends BaseContinuation {
    int label;
    Object result;
    final SystemSettingViewModel viewModel;
    Object savedValue0;

    public SystemSettingContinuationC(SystemSettingViewModel $receiver, Continuation $completion) {
        super($completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return SystemSettingViewModel.applyConfigWithTimeout(this.viewModel, null, this);
    }
}
