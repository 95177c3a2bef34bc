/*
 * Resumes UdpFileTransferController.checkVersion: invokeSuspend stores the delivered result, sets
 * the top bit of label and calls checkVersion on the stored controller with this frame as its only
 * argument.
 */
package biz.selrevio.core.transmission.controller.manufacture.siyi;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class CheckVersionContinuation extends y8.c_2 {
    final UdpFileTransferController controller;

    int label;

    Object result;

    /**
     * A package-visible slot that this class never reads or writes.
     */
    Object savedValue;

    public CheckVersionContinuation(UdpFileTransferController controller, Continuation $completion) {
        super($completion);

        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The OR sets only the top bit and keeps the low bits, so a label of 1 becomes 0x80000001.
        this.label |= 0x80000000;
        return this.controller.checkVersion(this);
    }
}
