/*
 * Keeps the suspended state of FlightDbSync.cleanPendingRidReports between resumptions:
 * invokeSuspend stores the result, sets the top bit of label and calls that method again, passing
 * itself as the continuation.
 */
package biz.selrevio.pilot.airspace.database;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends y8.c_2 {
    java.lang.Object L$0;
    java.lang.Object L$1;
    int label;
    java.lang.Object result;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // y8.c_2
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlightDbSync.cleanPendingRidReports(null, null, this);
    }
}
