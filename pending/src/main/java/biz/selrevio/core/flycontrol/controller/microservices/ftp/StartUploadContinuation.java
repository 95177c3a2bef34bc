/*
 * Holds the suspension state of FtpUploadSession.startUpload: a single saved object local plus the
 * resume label. On resumption it re-enters startUpload on the owning session.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp;

import kotlin.coroutines.Continuation;

public final class StartUploadContinuation extends y8.c_2 {
    Object L$0;
    /**
     * Outcome of the awaited step, kept for startUpload to read.
     */
    Object result;
    int label;
    final FtpUploadSession outer;

    public StartUploadContinuation(FtpUploadSession session, Continuation continuation) {
        super(continuation);
        this.outer = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.outer.startUpload(null, this);
    }
}
