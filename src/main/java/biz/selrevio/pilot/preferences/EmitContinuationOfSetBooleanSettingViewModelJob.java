/*
 * Resume state for SetBooleanSettingViewModelJob.emit: invokeSuspend, run by ContinuationImpl when
 * the suspended emit resumes, saves the result, ORs the sign bit into label, keeping its lower
 * bits, and calls emit again with a null value and this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfSetBooleanSettingViewModelJob extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final SetBooleanSettingViewModelJob outer;

    public EmitContinuationOfSetBooleanSettingViewModelJob(SetBooleanSettingViewModelJob setBooleanSettingViewModelJob, Continuation continuation) {
        super(continuation);
        this.outer = setBooleanSettingViewModelJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
