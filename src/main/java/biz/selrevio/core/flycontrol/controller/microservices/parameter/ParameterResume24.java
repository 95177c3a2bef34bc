/*
 * Resumes ParameterController.checkFenceEnable with only an outcome and a label, re-entering the
 * method with false and this object.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume24 extends ContinuationImpl {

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

        public ParameterResume24(ParameterController controller, Continuation continuation) {
            super(continuation);
            this.controller = controller;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            label = label | Integer.MIN_VALUE;
            // The value returned is either a suspension marker or the method's result, and the
            // base class decides which path it takes.
            return controller.checkFenceEnable(false, this);
        }

}
