/*
 * Carries a suspended EventReportApi.postEventLog call, saving one int and four object locals plus
 * the resume label and result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of EventReportApi.postEventLog.
public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final EventReportApi owner;

    public RefreshContinuation(EventReportApi eventReportApi, kotlin.coroutines.Continuation continuation) {
        // The given continuation becomes completion for postEventLog's final result.
        super(continuation);
        this.owner = eventReportApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.postEventLog(null, this);
    }
}
