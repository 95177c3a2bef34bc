/*
 * Resumes ParameterController.getGimbalSync, carrying just the outcome and a label. When the
 * awaited call completes, it re-enters the method with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume22 extends ContinuationImpl {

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

        public ParameterResume22(ParameterController controller, Continuation continuation) {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Failures arrive through the same parameter as successes, so both are stored here
            // before re-entry.
            this.result = result;
            label = label | Integer.MIN_VALUE;
            return controller.getGimbalSync(this);
        }

}
