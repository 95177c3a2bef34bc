/*
 * Carries BootloaderClientBase.eraseAndAwait's state across suspensions. savedLong0 and savedObj0
 * hold values that must survive a suspension. invokeSuspend stores the result, sets label's sign
 * bit and calls eraseAndAwait with this object.
 */
package biz.selrevio.client.flycontrol.bootloader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeBContinuation extends ContinuationImpl {
    int label;
    Object result;
    long savedLong0;
    Object savedObj0;
    final /* synthetic */ BootloaderClientBase this$0;

    public ResumeBContinuation(BootloaderClientBase bootloaderClientBase, Continuation continuation) {
        super(continuation);
        this.this$0 = bootloaderClientBase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.eraseAndAwait(0, this);
    }
}
