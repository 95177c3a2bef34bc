/*
 * Resumes FlightDbSync.saveFlightParams by recording the result, setting label's sign bit and
 * calling it again with null arguments and this object.
 */
package biz.selrevio.pilot.airspace.database;

import kotlin.coroutines.Continuation;

public final class StaticSuspendContinuation extends y8.c_2 {
    Object L$0;
    Object result;
    int label;
    long J$0;
    Object L$1;

    public StaticSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlightDbSync.saveFlightParams(null, null, this);
    }
}
