/*
 * Continuation for IlluminatorController.sync with one object slot. Every resume stores the
 * result, sets the sign bit of label and re-enters sync with this object.
 */
package biz.selrevio.core.flycontrol.controller.microservices.illuminator;

import kotlin.coroutines.Continuation;

import continuation.BaseContinuation;

public final class LightSyncContinuation extends BaseContinuation {
   int label;
   Object result;
   Object savedObject;

   final IlluminatorController this$0;

   public LightSyncContinuation(IlluminatorController controller, Continuation completion) {
      super(completion);
      this.this$0 = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.sync(this);
   }
}
