/*
 * Resumes ParameterController.getAvoidMargin with only the outcome and a label, re-entering that
 * method with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume27 extends ContinuationImpl {

    /**
     * 结果
     */
    Object result;
    /**
     * 当前的状态机的状态
     */
    int label;
    /**
     * 所属的ParameterController.
     */
    final ParameterController controller;

    public ParameterResume27(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored first, since the controller is passed this object and not the value itself.
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return controller.getAvoidMargin(this);
    }

}
