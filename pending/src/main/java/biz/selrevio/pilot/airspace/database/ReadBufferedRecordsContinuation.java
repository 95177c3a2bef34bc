/*
 * Holds the suspended state of MeteoRepository.readBufferedRecords: J$ slots keep long locals, L$
 * slots object locals, and invokeSuspend re-enters the static method with zeros and this object.
 */
package biz.selrevio.pilot.airspace.database;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadBufferedRecordsContinuation extends ContinuationImpl {
    long J$0;
    long J$1;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MeteoRepository repository;

    public ReadBufferedRecordsContinuation(MeteoRepository meteoRepository, Continuation continuation) {
        super(continuation);
        this.repository = meteoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the re-entered method can tell it apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return MeteoRepository.readBufferedRecords(this.repository, 0L, 0L, this);
    }
}
