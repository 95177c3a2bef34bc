/*
 * Resumes ParameterController.getLogFileMbFree with only the outcome and a label, re-entering the
 * method with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume34 extends ContinuationImpl {

    /**
     * 结果
     */
    Object result;
    /**
     * 当前的状态机的状态
     */
    int label;
    /**
     * 所属的ParameterController.
     */
    final ParameterController controller;

    public ParameterResume34(ParameterController controller, Continuation continuation) {
        super(continuation);
        // Final, so every resume returns to the controller supplied at construction.
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return controller.getLogFileMbFree(this);
    }

}
