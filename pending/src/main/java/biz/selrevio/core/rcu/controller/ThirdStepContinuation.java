/*
 * Resumes RcuController.thirdStep: invokeSuspend stores the delivered result, sets the top bit of
 * label and calls thirdStep again with the stored controller, null as the middle argument and this
 * frame.
 */
package biz.selrevio.core.rcu.controller;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ThirdStepContinuation extends y8.c_2 {
    final RcuController controller;

    int label;

    Object result;

    /**
     * savedValue0 and savedValue1 are package-visible slots that this class never reads or writes;
     * only other code in the package can use them.
     */
    Object savedValue0;

    Object savedValue1;

    public ThirdStepContinuation(RcuController controller, Continuation $completion) {
        super($completion);

        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return RcuController.thirdStep(this.controller, null, this);
    }
}
