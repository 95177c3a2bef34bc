/*
 * Kotlin coroutine continuation for GripperController.sendCommand: each resume stores the incoming
 * result and calls sendCommand again, passing itself as the continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.gripper;

import kotlin.coroutines.Continuation;

import continuation.BaseContinuation;

public final class GripperSuspendContinuation extends BaseContinuation {
   int label;
   Object result;

   final GripperController this$0;

   public GripperSuspendContinuation(GripperController controller, Continuation completion) {
      super(completion);
      this.this$0 = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the sign bit, so the other bits of label keep their
      // value.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.sendCommand(0, null, this);
   }
}
