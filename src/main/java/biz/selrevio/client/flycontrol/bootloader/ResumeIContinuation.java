/*
 * Carries BootloaderClientBase.sync's suspended state, with one saved object. invokeSuspend stores
 * the resumed result and sets label's sign bit. It then calls sync on this$0 with this object as
 * the continuation.
 */
package biz.selrevio.client.flycontrol.bootloader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeIContinuation extends ContinuationImpl {
    int label;
    Object result;
    Object savedObj0;
    final /* synthetic */ BootloaderClientBase this$0;

    public ResumeIContinuation(BootloaderClientBase bootloaderClientBase, Continuation continuation) {
        super(continuation);
        this.this$0 = bootloaderClientBase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sync(this);
    }
}
