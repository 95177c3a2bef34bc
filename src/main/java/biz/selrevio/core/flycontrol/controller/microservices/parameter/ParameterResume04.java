/*
 * Re-enters ParameterController.checkAtcRatRllI after suspension, keeping a float slot and a label
 * between calls.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume04 extends ContinuationImpl {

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

    public ParameterResume04(ParameterController controller, Continuation continuation) {
        // The caller's continuation becomes this object's completion, so whatever checkAtcRatRllI
        // finally returns flows back to that caller.
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return controller.checkAtcRatRllI(0f, this);
    }

}
