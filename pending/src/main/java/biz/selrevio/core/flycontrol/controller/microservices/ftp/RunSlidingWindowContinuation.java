/*
 * Holds the suspension state of FtpUploadSession.runSlidingWindow: three saved object locals and
 * the resume label. On resumption it calls the static runSlidingWindow with the owning session and
 * itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp;

import kotlin.coroutines.Continuation;

public final class RunSlidingWindowContinuation extends y8.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    /**
     * Value the awaited step resumed with, stored before re-entry.
     */
    Object result;
    int label;
    final FtpUploadSession outer;

    public RunSlidingWindowContinuation(FtpUploadSession session, Continuation continuation) {
        super(continuation);
        this.outer = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        return FtpUploadSession.runSlidingWindow(this.outer, this);
    }
}
