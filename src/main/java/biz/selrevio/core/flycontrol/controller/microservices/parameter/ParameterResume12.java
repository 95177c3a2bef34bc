/*
 * Resumes ParameterController.getSerialProtocol with only an outcome and a label, calling the
 * method again with 0 and itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume12 extends ContinuationImpl {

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

    public ParameterResume12(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed awaited call also arrives here as the value passed in, and it is stored the
        // same way.
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return controller.getSerialProtocol(0, this);
    }

}
