/*
 * Resumes RcuController.firstStep: invokeSuspend stores the delivered result, sets the top bit of
 * label and calls firstStep again with the stored controller and this same frame.
 */
package biz.selrevio.core.rcu.controller;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class FirstStepContinuation extends y8.c_2 {
    final RcuController controller;

    int label;

    Object result;

    public FirstStepContinuation(RcuController controller, Continuation $completion) {
        super($completion);

        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The OR sets only the top bit and keeps the low bits, so a label of 1 becomes 0x80000001.
        this.label |= 0x80000000;
        return RcuController.firstStep(this.controller, this);
    }
}
