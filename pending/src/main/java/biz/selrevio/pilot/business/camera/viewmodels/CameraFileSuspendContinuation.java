/*
 * Carries the suspended state of CameraFileViewModel.fetchFileCount: its label, its last result
 * and the view model it resumes.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

public final class CameraFileSuspendContinuation extends y8.c_2 {
    
    int label;

    Object result;

    
    final CameraFileViewModel viewModel;

    public CameraFileSuspendContinuation(CameraFileViewModel fileViewModel, kotlin.coroutines.h_2 continuation) {
        super(continuation);
        this.viewModel = fileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets fetchFileCount tell that it is being re-entered with
        // this object rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchFileCount(null, null, this);
    }
}
