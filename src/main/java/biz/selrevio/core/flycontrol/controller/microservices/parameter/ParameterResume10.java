/*
 * Resumes ParameterController.getAvoidBehave, holding just the outcome and a label, and re-enters
 * the method with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume10 extends ContinuationImpl {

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

    public ParameterResume10(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set the label is negative; label 3 becomes -2147483645.
        label = label | Integer.MIN_VALUE;
        return controller.getAvoidBehave(this);
    }

}
