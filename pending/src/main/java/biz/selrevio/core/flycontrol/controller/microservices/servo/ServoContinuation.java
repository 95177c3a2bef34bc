/*
 * Holds the suspended state of ServoController.sendServoPwm: the label, the last result and two
 * int slots. invokeSuspend stores the result, sets the top bit of label and re-enters sendServoPwm
 * with zero int arguments and this continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.servo;

import kotlin.coroutines.Continuation;

import continuations.BaseContinuation;

public final class ServoContinuation extends BaseContinuation {
    int I$0;
    int I$1;
    int label;
    Object result;
    final ServoController this$0;

    public ServoContinuation(ServoController servoController, Continuation continuation) {
        super(continuation);
        this.this$0 = servoController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ServoController.sendServoPwm(this.this$0, 0, 0, this);
    }
}
