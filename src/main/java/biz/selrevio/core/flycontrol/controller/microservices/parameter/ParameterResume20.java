/*
 * Resumes ParameterController.checkSerialProtocolChannel, keeping one object slot and a label, and
 * calls it again with 0, null and this object.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume20 extends ContinuationImpl {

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

    public ParameterResume20(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits keep the resume point; label 2 becomes -2147483646 and masking with
        // Integer.MAX_VALUE yields 2.
        label = label | Integer.MIN_VALUE;
        return controller.checkSerialProtocolChannel(0, null, this);
    }

}
