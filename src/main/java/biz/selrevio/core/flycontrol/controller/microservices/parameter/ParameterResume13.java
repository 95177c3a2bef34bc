/*
 * Resumes ParameterController.setFenceAction, keeping an int slot and a label, and re-enters the
 * method with 0 and this object.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume13 extends ContinuationImpl {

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

    public ParameterResume13(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging turns label 0 into Integer.MIN_VALUE; label & Integer.MAX_VALUE still yields 0.
        label = label | Integer.MIN_VALUE;
        return controller.setFenceAction(0, this);
    }

}
