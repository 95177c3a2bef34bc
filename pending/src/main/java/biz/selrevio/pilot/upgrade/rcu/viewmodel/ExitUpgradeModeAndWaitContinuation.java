/*
 * Continuation for FirmwareMismatchViewModel.exitUpgradeModeAndWait, which takes no argument
 * besides the continuation; invokeSuspend stores the resume value, sets the sign bit of label, and
 * calls the method on the stored view model with itself.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class ExitUpgradeModeAndWaitContinuation extends y8.c_2 {

    int savedInt0;

    Object savedArg0;

    int label;

    Object result;

    final FirmwareMismatchViewModel viewModel;

    public ExitUpgradeModeAndWaitContinuation(FirmwareMismatchViewModel firmwareMismatchViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = firmwareMismatchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModel.exitUpgradeModeAndWait(this);
    }
}
