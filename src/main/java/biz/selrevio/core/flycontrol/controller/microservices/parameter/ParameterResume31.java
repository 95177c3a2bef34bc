/*
 * Resumes ParameterController.isPitchRateDDifferent, keeping a float slot and a label, and calls
 * the method again with 0f and itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume31 extends ContinuationImpl {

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

    public ParameterResume31(ParameterController controller, Continuation continuation) {
        // The caller's continuation becomes this object's completion and supplies its coroutine
        // context.
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return controller.isPitchRateDDifferent(0f, this);
    }

}
