/*
 * Keeps the suspension state of MeteoRepository.flushToRoom between resumes. invokeSuspend stores
 * the value it is resumed with, then calls flushToRoom again, passing itself as the continuation.
 */
package biz.selrevio.pilot.airspace.database;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationE extends ContinuationImpl {
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final MeteoRepository this$0;

    public RepositoryContinuationE(MeteoRepository meteoRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = meteoRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the step bits, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.flushToRoom(this);
    }
}
