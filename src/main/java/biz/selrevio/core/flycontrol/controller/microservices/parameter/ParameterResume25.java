/*
 * Resumes ParameterController.isPitchAngPDifferent, keeping a float slot and a label while that
 * method is suspended.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume25 extends ContinuationImpl {

    /**
     * 结果
     */
    Object result;
    /**
     * 参数0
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

    public ParameterResume25(ParameterController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit turns label 0 into Integer.MIN_VALUE and label 3 into -2147483645.
        label = label | Integer.MIN_VALUE;
        return controller.isPitchAngPDifferent(0f, this);
    }

}
