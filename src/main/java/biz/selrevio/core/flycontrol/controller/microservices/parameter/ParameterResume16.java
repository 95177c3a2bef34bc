/*
 * Resumes ParameterController.getGpsMode with one object slot and a label, recording the outcome
 * and re-entering the method.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume16 extends ContinuationImpl {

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

    public ParameterResume16(ParameterController controller, Continuation continuation) {
        // The given continuation becomes the completion that receives getGpsMode's final value
        // once it stops suspending.
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return controller.getGpsMode(this);
    }

}
