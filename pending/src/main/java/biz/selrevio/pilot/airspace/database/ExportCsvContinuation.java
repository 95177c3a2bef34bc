/*
 * Resumes MeteoRepository.exportCsv by storing the result, setting the sign bit of label and
 * re-entering exportCsv with zeros and null as arguments.
 */
package biz.selrevio.pilot.airspace.database;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ExportCsvContinuation extends y8.c_2 {
    int label;
    Object result;
    final MeteoRepository repository;

    public ExportCsvContinuation(MeteoRepository meteoRepository, Continuation continuation) {
        super(continuation);
        this.repository = meteoRepository;
    }

    @Override
    public final Object invokeSuspend(Object exportCsv) {
        this.result = exportCsv;
        this.label |= Integer.MIN_VALUE;
        exportCsv = this.repository.exportCsv(0L, 0L, null, this);
        // A suspension marker is returned unchanged; any other result passes through
        // u8.o_2.box_impl first.
        return exportCsv == CoroutineSingletons.COROUTINE_SUSPENDED ? exportCsv : u8.o_2.box_impl(exportCsv);
    }
}
