/*
 * Carries BootloaderClientBase.awaitAck's suspended state between suspensions. invokeSuspend
 * records the resumed result and sets label's sign bit. It then calls awaitAck on this$0 with this
 * object as the continuation.
 */
package biz.selrevio.client.flycontrol.bootloader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeAContinuation extends ContinuationImpl {
    int label;
    Object result;
    final /* synthetic */ BootloaderClientBase this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitAck(0L, this);
    }

    public ResumeAContinuation(BootloaderClientBase bootloaderClientBase, Continuation continuation) {
        super(continuation);
        this.this$0 = bootloaderClientBase;
    }
}
