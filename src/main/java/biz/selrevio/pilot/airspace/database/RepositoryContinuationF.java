/*
 * Keeps the suspension state of MeteoRepository.getStorageInfo. When resumed, invokeSuspend
 * records the incoming value in result and re-enters getStorageInfo with itself as the
 * continuation.
 */
package biz.selrevio.pilot.airspace.database;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationF extends ContinuationImpl {
    int label;
    Object result;
    final MeteoRepository this$0;

    public RepositoryContinuationF(MeteoRepository meteoRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = meteoRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the other bits; a label of 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getStorageInfo(this);
    }
}
