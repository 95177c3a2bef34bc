/*
 * Carries BootloaderClientBase.reboot's suspended state and keeps no saved locals. invokeSuspend
 * records the resumed result and sets label's sign bit. It then calls reboot with this object as
 * the continuation.
 */
package biz.selrevio.client.flycontrol.bootloader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeFContinuation extends ContinuationImpl {
    int label;
    Object result;
    final /* synthetic */ BootloaderClientBase this$0;

    public ResumeFContinuation(BootloaderClientBase bootloaderClientBase, Continuation continuation) {
        super(continuation);
        this.this$0 = bootloaderClientBase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reboot(this);
    }
}
