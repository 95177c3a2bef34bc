/*
 * Resumes SiyiRcuController.waitForAck: invokeSuspend stores the delivered result, sets the top
 * bit of label and calls waitForAck again on the stored controller with this frame.
 */
package biz.selrevio.core.rcu.controller.manufacture.siyi;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Resumption frame for waitForAck on a SiyiRcuController (the vendor RCU controller).
 */
public final class AckWaitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    final SiyiRcuController controller;

    int label;

    Object result;

    public AckWaitContinuation(SiyiRcuController controller, Continuation $completion) {
        super($completion);

        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The OR sets only the top bit and keeps the low bits, so a label of 1 becomes 0x80000001.
        this.label |= 0x80000000;
        // The resumed call always passes false as the boolean argument.
        return this.controller.waitForAck(false, this);
    }
}
