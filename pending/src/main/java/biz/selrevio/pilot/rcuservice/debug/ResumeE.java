/*
 * Resumes RcuDebugRecorder.closeULog: invokeSuspend stores the incoming result, sets the top bit
 * of label, and calls the static closeULog with the held recorder, a null argument and this object
 * as its continuation.
 */
package biz.selrevio.pilot.rcuservice.debug;

import kotlin.coroutines.Continuation;

// Continuation state of RcuDebugRecorder.closeULog.
public final class ResumeE extends y8.c_2 {
   Object result;
   int label;
   Object L$0;
   Object L$1;
   long J$0;
   final RcuDebugRecorder this$0;

   public ResumeE(RcuDebugRecorder recorder, Continuation completion) {
      super(completion);
      this.this$0 = recorder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return RcuDebugRecorder.closeULog(this.this$0, null, this);
   }
}
