/*
 * Resumes WorkInfoCollector.onWorkInfo after a suspension by storing the delivered value in result
 * and calling back into the method with this object.
 */
package biz.selrevio.pilot.camera.model;

import kotlin.coroutines.Continuation;

public final class CameraStreamContinuation extends y8.c_2 {
    Object L$0;
    int label;
    Object result;
    final WorkInfoCollector collector;

    public CameraStreamContinuation(WorkInfoCollector workInfoCollector, Continuation continuation) {
        super(continuation);
        this.collector = workInfoCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells onWorkInfo that it is resuming, so the null argument on the
        // next line is not a new work-info item.
        this.label |= Integer.MIN_VALUE;
        return this.collector.onWorkInfo(null, this);
    }
}
