/*
 * Re-enters ParameterController.checkAtcRatRllP when the awaited call finishes, keeping a float
 * slot and a label.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume09 extends ContinuationImpl {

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

    public ParameterResume09(ParameterController controller, Continuation continuation) {
        // Passing the caller's continuation up makes it the completion and the source of this
        // object's coroutine context.
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return controller.checkAtcRatRllP(0f, this);
    }

}
