/*
 * Resumes RcuDebugRecorder.openULog: invokeSuspend stores the incoming result, sets the top bit of
 * label, and calls the static openULog with the held recorder, null, false and this object as its
 * continuation.
 */
package biz.selrevio.pilot.rcuservice.debug;

import kotlin.coroutines.Continuation;

// Continuation state of RcuDebugRecorder.openULog.
public final class ResumeF extends y8.c_2 {
   Object result;
   int label;
   Object L$0;
   boolean Z$0;
   final RcuDebugRecorder this$0;

   public ResumeF(RcuDebugRecorder recorder, Continuation completion) {
      super(completion);
      this.this$0 = recorder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return RcuDebugRecorder.openULog(this.this$0, null, false, this);
   }
}
