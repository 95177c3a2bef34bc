/*
 * Carries BootloaderClientBase.readFirmwareInfo's suspended state. Two ints and one object are
 * held across suspensions. invokeSuspend stores the resumed result, sets label's sign bit and
 * calls readFirmwareInfo again with this object.
 */
package biz.selrevio.client.flycontrol.bootloader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCContinuation extends ContinuationImpl {
    int label;
    Object result;
    int savedInt0;
    int savedInt1;
    Object savedObj0;
    final /* synthetic */ BootloaderClientBase this$0;

    public ResumeCContinuation(BootloaderClientBase bootloaderClientBase, Continuation continuation) {
        super(continuation);
        this.this$0 = bootloaderClientBase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readFirmwareInfo(this);
    }
}
