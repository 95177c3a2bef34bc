/*
 * Kotlin ContinuationImpl frame for a suspended ParameterController.readRtlAltitude call with one
 * object slot; invokeSuspend saves the resumed value and calls readRtlAltitude again with this
 * frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReadRtlAltitudeContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ParameterController $this;

    public ReadRtlAltitudeContinuation(ParameterController parameterController, Continuation continuation) {
        // ContinuationImpl keeps this continuation and resumes it when readRtlAltitude finishes
        // without suspending.
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.readRtlAltitude(this);
    }
}
