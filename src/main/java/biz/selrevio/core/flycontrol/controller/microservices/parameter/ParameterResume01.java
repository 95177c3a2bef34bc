/*
 * Resumes ParameterController.collectChangedParams: when the awaited call completes, it records
 * the outcome, flags its label and calls that method again with itself. Four object slots and the
 * label persist between suspensions.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume01 extends ContinuationImpl {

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

        public ParameterResume01(ParameterController controller, Continuation continuation) {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // Setting the sign bit keeps the resume point in the low bits, so label 2 becomes
            // -2147483646 and label & Integer.MAX_VALUE gives 2 back.
            label = label | Integer.MIN_VALUE;
            return controller.collectChangedParams(this);
        }

}
