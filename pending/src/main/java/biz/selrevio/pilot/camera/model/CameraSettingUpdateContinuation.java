/*
 * Carries the state of CameraRepository.updateCameraSetting across suspensions; on resume it
 * stores the value and calls the method again with this object.
 */
package biz.selrevio.pilot.camera.model;

import kotlin.coroutines.Continuation;

public final class CameraSettingUpdateContinuation extends y8.c_2 {
    Object L$0;
    boolean Z$0;
    int label;
    Object result;
    final CameraRepository repository;

    public CameraSettingUpdateContinuation(CameraRepository cameraRepository, Continuation continuation) {
        super(continuation);
        this.repository = cameraRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumed call, so the null and false arguments are not read
        // as fresh input.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateCameraSetting(null, false, this);
    }
}
