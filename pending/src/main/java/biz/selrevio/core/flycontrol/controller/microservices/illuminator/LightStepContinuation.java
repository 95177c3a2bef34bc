/*
 * Continuation for IlluminatorController.step with two object slots. invokeSuspend keeps the
 * result, ORs Integer.MIN_VALUE into label so its other bits survive, and calls step again with
 * itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.illuminator;

import kotlin.coroutines.Continuation;

import continuation.BaseContinuation;

public final class LightStepContinuation extends BaseContinuation {
   int label;
   Object result;
   Object savedFirst;
   Object savedSecond;

   final IlluminatorController this$0;

   public LightStepContinuation(IlluminatorController controller, Continuation completion) {
      super(completion);
      this.this$0 = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.step(this);
   }
}
