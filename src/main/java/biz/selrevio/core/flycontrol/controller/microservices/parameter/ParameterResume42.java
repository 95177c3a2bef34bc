/*
 * Resumes ParameterController.writeAtcRatePitchP, keeping a float slot and a label, and calls the
 * method again with 0f and itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume42 extends ContinuationImpl {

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

    public ParameterResume42(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set: label 4 becomes -2147483644 and label & Integer.MAX_VALUE
        // returns 4.
        label = label | Integer.MIN_VALUE;
        return controller.writeAtcRatePitchP(0f, this);
    }

}
