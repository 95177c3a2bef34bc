/*
 * Carries BootloaderClientBase.readChecksum's state between suspensions, with one saved object.
 * invokeSuspend keeps the resumed result, sets label's sign bit and calls readChecksum with this
 * object as its continuation.
 */
package biz.selrevio.client.flycontrol.bootloader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeDContinuation extends ContinuationImpl {
    int label;
    Object result;
    Object savedObj0;
    final /* synthetic */ BootloaderClientBase this$0;

    public ResumeDContinuation(BootloaderClientBase bootloaderClientBase, Continuation continuation) {
        super(continuation);
        this.this$0 = bootloaderClientBase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readChecksum(this);
    }
}
