/*
 * Carries result, label and spilled between calls into MavlinkCameraViewModel.collectCameraState,
 * which is re-entered with this object each time invokeSuspend runs.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import kotlin.coroutines.Continuation;

public final class MavlinkCameraStateContinuation extends y8.c_2 {
    Object spilled;
    int label;
    Object result;
    final MavlinkCameraViewModel viewModel;

    public MavlinkCameraStateContinuation(MavlinkCameraViewModel mavlinkCameraViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mavlinkCameraViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set only after result has been stored.
        this.label |= Integer.MIN_VALUE;
        return MavlinkCameraViewModel.collectCameraState(this.viewModel, this);
    }
}
