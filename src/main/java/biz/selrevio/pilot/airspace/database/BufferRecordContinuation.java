/*
 * Holds the suspended state of MeteoRepository.bufferRecord: four L$ slots keep object locals,
 * label records the resume point, and invokeSuspend re-enters that method with this object.
 */
package biz.selrevio.pilot.airspace.database;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BufferRecordContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final MeteoRepository repository;

    public BufferRecordContinuation(MeteoRepository meteoRepository, Continuation continuation) {
        super(continuation);
        this.repository = meteoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the re-entered method can tell it apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.bufferRecord(null, this);
    }
}
