/*
 * Keeps the resume state of FrameConfigController.checkFrameConfig: two spilled values, a label
 * and the last result. Resuming calls checkFrameConfig again with null for its first two arguments
 * and this continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FrameTypeContinuation
        extends ContinuationImpl {
    Object spilled0, spilled1;
    int label;
    Object result;
    final FrameConfigController controller;

    public FrameTypeContinuation(FrameConfigController frcc, Continuation continuation) {
        super(continuation);
        this.controller = frcc;
    }

    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.controller.checkFrameConfig(null, null, this);
    }
}
