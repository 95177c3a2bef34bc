/*
 * Keeps the saved locals L$0 to L$5, the resume point in label and the value passed on resume for
 * one suspended downloadDemTiles call, on top of y8.c_2.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of DemRepository.downloadDemTiles.
public final class MergeContinuation extends y8.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    int label;
    Object result;
    final DemRepository owner;

    public MergeContinuation(DemRepository demRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = demRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption before this frame is handed back into
        // downloadDemTiles.
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadDemTiles(null, this, null, null);
    }
}
