/*
 * Resumes ParameterController.getSerialBaud with only a result and a label, re-entering the method
 * with 0 and itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume06 extends ContinuationImpl {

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

    public ParameterResume06(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging keeps the low 31 bits intact, so label 1 becomes -2147483647 and masking
        // recovers 1.
        label = label | Integer.MIN_VALUE;
        return controller.getSerialBaud(0, this);
    }

}
