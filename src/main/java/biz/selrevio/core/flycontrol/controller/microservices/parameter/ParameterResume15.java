/*
 * Resumes ParameterController.checkAllParamsNeedReboot, carrying four object slots and a label
 * that persist across suspensions of that method.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume15 extends ContinuationImpl {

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
     * 参数3
     */
    Object arg3;
    /**
     * 当前的状态机的状态
     */
    int label;
    /**
     * 所属的ParameterController.
     */
    final ParameterController controller;

    public ParameterResume15(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set, so the resume point survives: label 4 becomes -2147483644 and
        // label & Integer.MAX_VALUE returns 4.
        label = label | Integer.MIN_VALUE;
        return controller.checkAllParamsNeedReboot(this);
    }

}
