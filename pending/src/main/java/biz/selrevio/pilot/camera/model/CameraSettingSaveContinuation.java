/*
 * Carries the state of CameraRepository.saveCameraSetting across suspensions; invokeSuspend
 * records the resumed value and calls back into the method with this object.
 */
package biz.selrevio.pilot.camera.model;

import kotlin.coroutines.Continuation;

public final class CameraSettingSaveContinuation extends y8.c_2 {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final CameraRepository repository;

    public CameraSettingSaveContinuation(CameraRepository cameraRepository, Continuation continuation) {
        super(continuation);
        this.repository = cameraRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so saveCameraSetting does not read the two
        // null arguments as a new save request.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveCameraSetting(null, null, this);
    }
}
