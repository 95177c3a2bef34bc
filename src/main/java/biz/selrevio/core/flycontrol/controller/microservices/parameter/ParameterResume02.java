/*
 * Resumes ParameterController.setEscCalibration. It holds three object slots and a label, and on
 * each resume it stores the outcome and calls the method again with null and itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume02 extends ContinuationImpl {

    /**
     * 结果
     */
    Object result;
    /**
     * 参数0
     */
    Object arg0;
    /**
     * 参数1
     */
    Object arg1;
    /**
     * 参数2
     */
    Object arg2;
    /**
     * 当前的状态机的状态
     */
    int label;
    /**
     * 所属的ParameterController.
     */
    final ParameterController controller;

    public ParameterResume02(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The outcome must be stored before the call below, because the controller receives null
        // and this object, not the value.
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return controller.setEscCalibration(null, this);
    }

}
