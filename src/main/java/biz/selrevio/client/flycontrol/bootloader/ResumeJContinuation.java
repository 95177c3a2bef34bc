/*
 * Carries BootloaderClientBase.writeFrame's state across suspensions. It saves one object and one
 * boolean. invokeSuspend records the result, sets label's sign bit and calls writeFrame with this
 * object.
 */
package biz.selrevio.client.flycontrol.bootloader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeJContinuation extends ContinuationImpl {
    int label;
    Object result;
    Object savedObj0;
    boolean savedBool0;
    final /* synthetic */ BootloaderClientBase this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeFrame(null, this);
    }

    public ResumeJContinuation(BootloaderClientBase bootloaderClientBase, Continuation continuation) {
        super(continuation);
        this.this$0 = bootloaderClientBase;
    }
}
