/*
 * Holds the resume state for the static SystemSettingViewModel.applyConfig. invokeSuspend stores
 * the result and re-enters it with the stored view model and this object, which keeps three values
 * across suspensions.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class SystemSettingContinuationB extends BaseContinuation {
    int label;
    Object result;
    final SystemSettingViewModel viewModel;
    Object savedValue0;
    Object savedValue1;
    Object savedValue2;

    public SystemSettingContinuationB(SystemSettingViewModel $receiver, Continuation $completion) {
        super($completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return SystemSettingViewModel.applyConfig(this.viewModel, null, this);
    }
}
