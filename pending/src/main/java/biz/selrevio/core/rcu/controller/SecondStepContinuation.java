/*
 * Resumes RcuController.secondStep: invokeSuspend stores the delivered result, sets the top bit of
 * label and calls secondStep again with the stored controller and this same frame.
 */
package biz.selrevio.core.rcu.controller;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class SecondStepContinuation extends y8.c_2 {
    final RcuController controller;

    int label;

    Object result;

    public SecondStepContinuation(RcuController controller, Continuation $completion) {
        super($completion);

        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The OR sets only the top bit and keeps the low bits, so a label of 2 becomes 0x80000002.
        this.label |= 0x80000000;
        return RcuController.secondStep(this.controller, this);
    }
}
