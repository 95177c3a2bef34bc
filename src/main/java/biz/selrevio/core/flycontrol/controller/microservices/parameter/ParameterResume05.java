/*
 * Resumes ParameterController.getFrameClass, holding one object slot and a label. Resuming records
 * the outcome and calls the method again.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume05 extends ContinuationImpl {

    /**
     * 结果
     */
    Object result;
    /**
     * 参数0
     */
    Object arg0;
    /**
     * 当前的状态机的状态
     */
    int label;
    /**
     * 所属的ParameterController.
     */
    final ParameterController controller;

    public ParameterResume05(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        // The return value goes back to the base class, which either treats it as a further
        // suspension or passes it to the completion.
        return controller.getFrameClass(this);
    }

}
