/*
 * Continuation state object for SeedCameraDeviceUpdateWorker.doWork. It keeps the resume result
 * and the state label and re-enters doWork with itself when resumed.
 */
package biz.selrevio.pilot.module.camera.worker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

// Continuation for doWork (SeedCameraDeviceUpdateWorker)
public final class UpdateWorkerContinuation extends ContinuationImpl {
    int label;
    Object result;
    final SeedCameraDeviceUpdateWorker worker;

    public UpdateWorkerContinuation(SeedCameraDeviceUpdateWorker seedCameraDeviceUpdateWorker, Continuation continuation) {
        super(continuation);
        this.worker = seedCameraDeviceUpdateWorker;
    }

    @Override // coroutines.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set over the low-bit state, so label 2 becomes Integer.MIN_VALUE | 2,
        // and the state survives the re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
