/*
 * Resumes AppDatabase.migrateMissions by storing the result, setting the sign bit of label and
 * calling migrateMissions again with this object as continuation.
 */
package biz.selrevio.pilot.airspace.database;

import kotlin.coroutines.Continuation;

public final class DatabaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    Object L$1;
    final AppDatabase database;

    public DatabaseContinuation(AppDatabase appDatabase, Continuation continuation) {
        super(continuation);
        this.database = appDatabase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.database.migrateMissions(this);
    }
}
