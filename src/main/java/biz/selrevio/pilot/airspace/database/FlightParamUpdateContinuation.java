/*
 * Resumes AppDatabase.scheduleFlightParamUpdate by storing the result, setting the sign bit of
 * label and calling it again with a null first argument and this object.
 */
package biz.selrevio.pilot.airspace.database;

import kotlin.coroutines.Continuation;

public final class FlightParamUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final AppDatabase database;

    public FlightParamUpdateContinuation(AppDatabase appDatabase, Continuation continuation) {
        super(continuation);
        this.database = appDatabase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.database.scheduleFlightParamUpdate(null, this);
    }
}
