/*
 * Resumes ParameterController.getMpcLandSpeed, holding the outcome and a label, and re-enters the
 * method with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume28 extends ContinuationImpl {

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

    public ParameterResume28(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the label with the sign bit; a second OR changes nothing, so repeated flagging
        // leaves the same value.
        label = label | Integer.MIN_VALUE;
        return controller.getMpcLandSpeed(this);
    }

}
