/*
 * Kotlin ContinuationImpl frame for ParameterController.getCompassCalFit, holding three object
 * slots plus label and result; invokeSuspend saves the resumed value and re-enters
 * getCompassCalFit with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetCompassCalFitContinuation extends ContinuationImpl {
    /**
     * L$0 to L$2 are package-private and never read or written within this class.
     */
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final ParameterController $this;

    public GetCompassCalFitContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.getCompassCalFit(null, this);
    }
}
