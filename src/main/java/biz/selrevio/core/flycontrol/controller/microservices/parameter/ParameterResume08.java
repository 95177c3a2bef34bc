/*
 * Resumes ParameterController.setMotorSpinMax, keeping a float slot, two object slots and a label
 * between suspensions of that method.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume08 extends ContinuationImpl {

    /**
     * 结果
     */
    Object result;
    /**
     * 浮点参数0
     */
    float argFloat;
    /**
     * 参数0
     */
    Object arg0;
    /**
     * 参数1
     */
    Object arg1;
    /**
     * 当前的状态机的状态
     */
    int label;
    /**
     * 所属的ParameterController.
     */
    final ParameterController controller;

    public ParameterResume08(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        // The call runs on the thread that delivered the outcome, and its return value goes back
        // to the base resume loop.
        return controller.setMotorSpinMax(0f, this);
    }

}
