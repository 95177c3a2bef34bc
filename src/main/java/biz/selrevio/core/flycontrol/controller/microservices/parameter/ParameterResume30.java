/*
 * Resumes ParameterController.checkFenceType with an int slot and a label, re-entering the method
 * with 0 and itself on each resume.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume30 extends ContinuationImpl {

    /**
     * 结果
     */
    Object result;
    /**
     * 整型参数0
     */
    int argInt;
    /**
     * 当前的状态机的状态
     */
    int label;
    /**
     * 所属的ParameterController.
     */
    final ParameterController controller;

    public ParameterResume30(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The resume point stays in the low bits: label 2 becomes -2147483646 and label &
        // Integer.MAX_VALUE returns 2.
        label = label | Integer.MIN_VALUE;
        return controller.checkFenceType(0, this);
    }

}
