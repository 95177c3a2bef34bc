/*
 * Carries BootloaderClientBase.probeBootloader's suspended state. It saves two ints and two
 * objects across suspensions. invokeSuspend records the result, sets label's sign bit and calls
 * probeBootloader again with this object.
 */
package biz.selrevio.client.flycontrol.bootloader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeHContinuation extends ContinuationImpl {
    int label;
    Object result;
    int savedInt0;
    int savedInt1;
    Object savedObj0;
    Object savedObj1;
    final /* synthetic */ BootloaderClientBase this$0;

    public ResumeHContinuation(BootloaderClientBase bootloaderClientBase, Continuation continuation) {
        super(continuation);
        this.this$0 = bootloaderClientBase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.probeBootloader(this);
    }
}
