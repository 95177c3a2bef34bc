/*
 * Resumes CameraConnRepository.getStreamParams after a suspension by saving the delivered value in
 * result and calling the method again with this object.
 */
package biz.selrevio.pilot.camera.model;

import kotlin.coroutines.Continuation;

public final class CameraConnRetryContinuation extends y8.c_2 {
    int label;
    Object result;
    final CameraConnRepository repository;

    public CameraConnRetryContinuation(CameraConnRepository cameraConnRepository, Continuation continuation) {
        super(continuation);
        this.repository = cameraConnRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label's sign bit so that the re-entered call knows it is resuming rather than
        // starting with the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getStreamParams(null, this);
    }
}
