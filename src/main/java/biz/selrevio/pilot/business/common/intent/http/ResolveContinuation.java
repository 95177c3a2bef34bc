/*
 * Carries a suspended DemRepository.fetchImageSize call, saving one int and two object locals with
 * label and resume value.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of DemRepository.fetchImageSize.
public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final DemRepository owner;

    public ResolveContinuation(DemRepository demRepository, kotlin.coroutines.Continuation continuation) {
        // The caller's continuation is kept as completion for fetchImageSize's result.
        super(continuation);
        this.owner = demRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchImageSize(null, this);
    }
}
