/*
 * Carries resume state for HomeViewModel.updateLocalCacheImage: each resumption stores the
 * incoming result, sets the sign bit of label, then re-enters that method with this object as its
 * continuation.
 */
package biz.selrevio.pilot.app.viewmodels;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class HomeLoadContinuation extends BaseContinuation {

    final HomeViewModel viewModel;
    Object spilled;
    Object result;
    int label;

    public HomeLoadContinuation(HomeViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.updateLocalCacheImage(viewModel, this);
    }
}
