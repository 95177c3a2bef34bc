/*
 * Resumption object for RTKControlViewModel.handle. invokeSuspend stores the value it is resumed
 * with in result, sets the sign bit of label and calls handle again, passing itself as the
 * continuation; the typed slots are package-private so handle can reach them.
 */
package biz.selrevio.pilot.gnss.viewmodel;

import kotlin.coroutines.Continuation;

public final class RtkHandleContinuation extends y8.c_2 {
    Object result;
    int label;

    double D$0;
    int I$0;
    Object L$0;
    Object L$1;
    boolean Z$0;
    boolean Z$1;

    final RTKControlViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.this$0.handle(
                null,
                0,
                0.0,
                false,
                false,
                this);
    }

    public RtkHandleContinuation(RTKControlViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }
}
