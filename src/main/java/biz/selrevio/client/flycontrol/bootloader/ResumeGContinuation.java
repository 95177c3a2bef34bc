/*
 * Carries BootloaderClientBase.setAddress's state across suspensions. It saves one int and one
 * object. invokeSuspend records the resumed result, sets label's sign bit and calls setAddress
 * with this object.
 */
package biz.selrevio.client.flycontrol.bootloader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeGContinuation extends ContinuationImpl {
    int label;
    Object result;
    int savedInt0;
    Object savedObj0;
    final /* synthetic */ BootloaderClientBase this$0;

    public ResumeGContinuation(BootloaderClientBase bootloaderClientBase, Continuation continuation) {
        super(continuation);
        this.this$0 = bootloaderClientBase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setAddress(this);
    }
}
