/*
 * Continuation for the static TelnetConnector.connect, so it holds no owner; on resume it stores
 * the value, flags label and calls connect with null and 0 arguments and itself, returning the
 * outcome as is.
 */
package biz.selrevio.network.telnet;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class TelnetConnectContinuation extends BaseContinuation {
    Object savedLocal;
    int label;
    Object result;

    public TelnetConnectContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return TelnetConnector.connect(null, 0, null, null, this);
    }
}
