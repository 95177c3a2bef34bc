/*
 * Continuation for HttpClientWrapper.request: on resume it stores the value, sets the resume bit
 * and calls request again with four null arguments and itself.
 */
package biz.selrevio.network.http;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class HttpBodyContinuation extends BaseContinuation {
    Object savedLocal;
    int label;
    Object result;
    final HttpClientWrapper owner;

    public HttpBodyContinuation(HttpClientWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        // Whatever request returns, suspension marker included, goes back without SyncResult
        // boxing.
        return owner.request(null, null, null, null, this);
    }
}
