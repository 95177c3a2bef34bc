/*
 * Keeps the progress of one suspended getFirstScreenPageInfo call on a given AppResourceApi. On
 * resume, invokeSuspend stores the incoming value and calls getFirstScreenPageInfo on that same
 * instance with this object, so the call carries on rather than starting over.
 */
package biz.selrevio.pilot.app.http;

import coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class HttpCallContinuation extends BaseContinuation
{
    int savedInt;
    Object savedState;
    int label;
    Object result;
    final AppResourceApi resourceApi;
    
    public HttpCallContinuation(final AppResourceApi resourceApi, final Continuation continuation) {
        super(continuation);
        this.resourceApi = resourceApi;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.resourceApi.getFirstScreenPageInfo(this);
    }
}
