/*
 * Carries the state of CameraRepository.fetchCameraSetting across a suspension; invokeSuspend
 * saves the resumed value and re-enters the method with this object.
 */
package biz.selrevio.pilot.camera.model;

import kotlin.coroutines.Continuation;

public final class CameraSettingContinuation extends y8.c_2 {
    Object L$0;
    int label;
    Object result;
    final CameraRepository repository;

    public CameraSettingContinuation(CameraRepository cameraRepository, Continuation continuation) {
        super(continuation);
        this.repository = cameraRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells the re-entered call that it is resuming, so the null
        // argument is not read as a new setting request.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchCameraSetting(null, this);
    }
}
