/*
 * Resumes ParameterController.writeAtcRatePitchI, keeping a float slot and a label while that
 * method is suspended.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume37 extends ContinuationImpl {

    /**
     * 结果
     */
    Object result;
    /**
     * 浮点参数0
     */
    float argFloat;
    /**
     * 当前的状态机的状态
     */
    int label;
    /**
     * 所属的ParameterController.
     */
    final ParameterController controller;

    public ParameterResume37(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the low bits alone, so label 2 becomes -2147483646 and
        // masking gives 2 again.
        label = label | Integer.MIN_VALUE;
        return controller.writeAtcRatePitchI(0f, this);
    }

}
