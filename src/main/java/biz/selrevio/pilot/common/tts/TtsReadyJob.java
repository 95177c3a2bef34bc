/*
 * Runs the speaker check as a resumable coroutine body. invoke makes a fresh job through create,
 * which stores the coroutine scope, and then starts invokeSuspend. invokeSuspend passes that scope
 * and the job itself to the check. The label field records whether the check has been started, so
 * a resume after suspension only finishes the job.
 */
package biz.selrevio.pilot.common.tts;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched by TtsInitListener once ttsWrapper is set: runs the speaker check (speakerCheck), which
 * acts only while the TTS is initialised.
 */
public final class TtsReadyJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the scope given to create; invokeSuspend casts it back to CoroutineScope.
     */
    private Object L$0;
    private int label;

    @SuppressWarnings("unchecked")
    public TtsReadyJob(Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        TtsReadyJob job = new TtsReadyJob(completion);
        job.L$0 = value;
        return (Continuation) job;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TtsReadyJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension lands in case 1 and returns
                // Unit.
                label = 1;
                if (SpeakerCheckLambdaKt.getSpeakerCheck().invoke((CoroutineScope) L$0, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows any failure the check resumed with.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any label other than 0 or 1 is rejected.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
