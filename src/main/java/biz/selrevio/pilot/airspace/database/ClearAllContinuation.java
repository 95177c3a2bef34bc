/*
 * Resumes MeteoRepository.clearAll by storing the result, setting the sign bit of label and
 * calling clearAll again with this object as continuation.
 */
package biz.selrevio.pilot.airspace.database;

import kotlin.coroutines.Continuation;

public final class ClearAllContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object result;
    int label;
    Object L$1;
    final MeteoRepository repository;

    public ClearAllContinuation(MeteoRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.clearAll(this);
    }
}
