/*
 * Holds the resume state for LinkInfoCollector.handleLinkInfo. invokeSuspend stores the result and
 * calls handleLinkInfo again with this object, so the method continues from its recorded label.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ContinuationForManager extends BaseContinuation {
    Object result;
    int label;
    final LinkInfoCollector collector;
    Object savedValue0;
    Object savedValue1;

    public ContinuationForManager(LinkInfoCollector x$0, Continuation x$1) {
        super(x$1);
        this.collector = x$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleLinkInfo(null, this);
    }
}
