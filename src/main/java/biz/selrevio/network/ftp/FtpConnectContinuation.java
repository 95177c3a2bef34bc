/*
 * Same resume pattern as TelnetConnectContinuation but built on Kotlin's ContinuationImpl: it
 * stores the resumed value, flags label and calls the static FtpConnector.connect with itself,
 * returning its outcome unboxed.
 */
package biz.selrevio.network.ftp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FtpConnectContinuation extends ContinuationImpl {
    Object savedLocal;
    int label;
    Object result;

    public FtpConnectContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        return FtpConnector.connect(null, 0, null, null, this);
    }
}
