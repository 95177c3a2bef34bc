/*
 * Resumes ParameterController.getFrameType with one object slot and a label, calling that method
 * with itself after each suspension.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume11 extends ContinuationImpl {

    /**
     * 结果
     */
    Object result;
    /**
     * 参数0
     */
    Object arg0;
    /**
     * 当前的状态机的状态
     */
    int label;
    /**
     * 所属的ParameterController.
     */
    final ParameterController controller;

    public ParameterResume11(ParameterController controller, Continuation continuation) {
        super(continuation);
        // Final, so every resume goes back to the controller given at construction.
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return controller.getFrameType(this);
    }

}
