/*
 * Carries the state of CameraRepository.loadCameraSetting between suspensions; on resume it stores
 * the delivered value in result and calls the method again with itself.
 */
package biz.selrevio.pilot.camera.model;

import kotlin.coroutines.Continuation;

public final class CameraSettingLoadContinuation extends y8.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final CameraRepository repository;

    public CameraSettingLoadContinuation(CameraRepository cameraRepository, Continuation continuation) {
        super(continuation);
        this.repository = cameraRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking label's sign bit flags a resumed call, so the three null arguments on the next
        // line are not used as fresh input.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCameraSetting(null, null, null, this);
    }
}
