/*
 * Resumes ParameterController.getBatteryArmVoltage, holding only the outcome and a label. When the
 * awaited call completes, it re-enters that method with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume33 extends ContinuationImpl {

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

        public ParameterResume33(ParameterController controller, Continuation continuation) {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // Adds just the sign bit, so label 1 becomes -2147483647 and the original 1 remains in
            // the low bits.
            label = label | Integer.MIN_VALUE;
            return controller.getBatteryArmVoltage(this);
        }

}
