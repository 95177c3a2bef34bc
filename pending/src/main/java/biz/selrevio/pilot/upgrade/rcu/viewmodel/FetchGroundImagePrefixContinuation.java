/*
 * Suspended-call holder for the static FirmwareMismatchViewModel.fetchGroundImagePrefix, whose
 * only other argument is the view model; invokeSuspend saves the resume value, sets label's sign
 * bit, and re-enters the method with viewModel and this object.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class FetchGroundImagePrefixContinuation extends y8.c_2 {

    int savedInt0;

    Object savedArg0;

    int label;

    Object result;

    final FirmwareMismatchViewModel viewModel;

    public FetchGroundImagePrefixContinuation(FirmwareMismatchViewModel firmwareMismatchViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = firmwareMismatchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FirmwareMismatchViewModel.fetchGroundImagePrefix(viewModel, this);
    }
}
