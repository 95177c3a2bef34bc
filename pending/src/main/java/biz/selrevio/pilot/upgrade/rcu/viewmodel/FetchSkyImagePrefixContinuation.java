/*
 * Resumes the static FirmwareMismatchViewModel.fetchSkyImagePrefix: the resume value is kept in
 * result, label gets its sign bit set without losing its lower bits, and the method is called
 * again with viewModel and this continuation.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class FetchSkyImagePrefixContinuation extends y8.c_2 {

    int savedInt0;

    Object savedArg0;

    int label;

    Object result;

    final FirmwareMismatchViewModel viewModel;

    public FetchSkyImagePrefixContinuation(FirmwareMismatchViewModel firmwareMismatchViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = firmwareMismatchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FirmwareMismatchViewModel.fetchSkyImagePrefix(viewModel, this);
    }
}
