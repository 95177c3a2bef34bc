/*
 * Carries a suspended AiModelApi.getAiModelInfo call, saving one int and four object locals plus
 * label and the delivered result.
 */
package biz.selrevio.pilot.business.common.intent.http;

// Suspension state of AiModelApi.getAiModelInfo.
public final class TaskContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final AiModelApi owner;

    public TaskContinuation(AiModelApi aiModelApi, kotlin.coroutines.Continuation continuation) {
        // The given continuation is kept as completion for getAiModelInfo's result.
        super(continuation);
        this.owner = aiModelApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAiModelInfo(null, this);
    }
}
