/*
 * Keeps the progress of one suspended connectSecondFtp call on a given view model so the call can
 * pick up where it paused. On resume, invokeSuspend stores the incoming value and hands this same
 * object back to connectSecondFtp.
 */
package biz.selrevio.pilot.app.debug.viewmodel;

import coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class ConnectSecondFtpContinuation extends BaseContinuation
{
    Object savedState;
    int label;
    Object result;
    final RcuDebugViewModel viewModel;
    
    public ConnectSecondFtpContinuation(final RcuDebugViewModel viewModel, final Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return RcuDebugViewModel.connectSecondFtp(this.viewModel, this);
    }
}
