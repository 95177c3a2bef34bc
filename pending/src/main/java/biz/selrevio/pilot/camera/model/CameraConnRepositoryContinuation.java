/*
 * Carries the state of CameraConnRepository.resolveCameraName between suspensions; invokeSuspend
 * records the resumed value and calls the static method again with this object.
 */
package biz.selrevio.pilot.camera.model;

import kotlin.coroutines.Continuation;

public final class CameraConnRepositoryContinuation extends y8.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final CameraConnRepository repository;

    public CameraConnRepositoryContinuation(CameraConnRepository cameraConnRepository, Continuation continuation) {
        super(continuation);
        this.repository = cameraConnRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the call as a resume, so the null argument on the next line
        // is not treated as a new request.
        this.label |= Integer.MIN_VALUE;
        return CameraConnRepository.resolveCameraName(this.repository, null, this);
    }
}
