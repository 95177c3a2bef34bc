/*
 * Resumes ParameterController.setMotorSpinArm with a float slot, two object slots and a label.
 * Each resume records the outcome and re-enters the method with 0f and this object.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume03 extends ContinuationImpl {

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

    public ParameterResume03(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing is idempotent: a second resume leaves an already flagged label unchanged, and
        // label 0 becomes Integer.MIN_VALUE.
        label = label | Integer.MIN_VALUE;
        return controller.setMotorSpinArm(0f, this);
    }

}
