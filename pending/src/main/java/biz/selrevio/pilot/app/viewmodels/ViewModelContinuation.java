/*
 * Keeps the suspended state of LinkInfoCollector.handleLinkInfo; invokeSuspend stores the result,
 * sets the sign bit of label and calls handleLinkInfo again with a null first argument and this
 * object, which holds two slots.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;

public final class ViewModelContinuation extends y8.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final LinkInfoCollector this$0;

    public ViewModelContinuation(LinkInfoCollector linkInfoCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = linkInfoCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleLinkInfo(null, this);
    }
}
