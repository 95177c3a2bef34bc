/*
 * Holds the suspended state of MeteoRepository.appendToBuffer: the L$ slots keep object locals,
 * label records the resume point, and invokeSuspend re-enters that method with this object.
 */
package biz.selrevio.pilot.airspace.database;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppendToBufferContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final MeteoRepository repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so the re-entered method can tell
        // it from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.appendToBuffer(null, this);
    }

    public AppendToBufferContinuation(MeteoRepository meteoRepository, Continuation continuation) {
        super(continuation);
        this.repository = meteoRepository;
    }
}
