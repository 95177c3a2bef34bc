/*
 * Resumes ParameterController.getWpYawBehavior, keeping only the outcome and a label. Each time
 * the awaited call completes, it stores the outcome, flags the label and re-enters the method with
 * itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParameterResume35 extends ContinuationImpl {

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

                public ParameterResume35(ParameterController controller, Continuation continuation) {
                    super(continuation);
                    this.controller = controller;
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    this.result = result;
                    // OR with Integer.MIN_VALUE sets the top bit only; label 3 becomes -2147483645
                    // and label & Integer.MAX_VALUE gives 3 back.
                    label = label | Integer.MIN_VALUE;
                    return controller.getWpYawBehavior(this);
                }

}
