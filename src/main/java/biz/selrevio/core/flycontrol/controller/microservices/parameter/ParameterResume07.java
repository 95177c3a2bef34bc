/*
 * Resumes ParameterController.setMotorPwmType with three object slots and a label. On each resume
 * it records the outcome, marks the label and re-enters the method with null and itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume07 extends ContinuationImpl {

    /**
     * 结果
     */
    Object result;
    /**
     * 参数0
     */
    Object arg0;
    /**
     * 参数1
     */
    Object arg1;
    /**
     * 参数2
     */
    Object arg2;
    /**
     * 当前的状态机的状态
     */
    int label;
    /**
     * 所属的ParameterController.
     */
    final ParameterController controller;

    public ParameterResume07(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store first: the controller is handed null and this object, so the completed value
        // reaches it through this field.
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return controller.setMotorPwmType(null, this);
    }

}
