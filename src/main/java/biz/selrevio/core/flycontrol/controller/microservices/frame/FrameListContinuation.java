/*
 * Keeps the resume state of FrameConfigController.loadFrameConfig: four spilled values, a label
 * and the last result. Resuming stores the result, sets the label's sign bit and calls
 * loadFrameConfig again with this object.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FrameListContinuation
        extends ContinuationImpl {
    Object spilled0, spilled1, spilled2, spilled3;
    int label;
    Object result;
    final FrameConfigController controller;

    public FrameListContinuation(FrameConfigController frcc, Continuation continuation) {
        super(continuation);
        this.controller = frcc;
    }

    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object state = this.controller.loadFrameConfig(this);
        return state;
    }
}
