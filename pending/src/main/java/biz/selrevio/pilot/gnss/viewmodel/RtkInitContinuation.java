/*
 * Resumption object for RTKControlViewModel.init. invokeSuspend stores the resumed value in
 * result, sets label's sign bit and re-enters init with itself as the continuation.
 */
package biz.selrevio.pilot.gnss.viewmodel;

import kotlin.coroutines.Continuation;

public final class RtkInitContinuation extends y8.c_2 {
    Object result;
    int label;

    int I$0;
    int I$1;
    Object L$0;

    boolean Z$0;

    final RTKControlViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.this$0.init(false, this);
    }

    public RtkInitContinuation(RTKControlViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }
}
