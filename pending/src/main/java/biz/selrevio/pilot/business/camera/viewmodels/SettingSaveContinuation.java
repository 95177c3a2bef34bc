/*
 * Carries the suspended state of CameraSettingViewModel.startUpgradeWithRetry: one saved slot L$0,
 * the label, the last result and the view model.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

public final class SettingSaveContinuation extends y8.c_2 {
    
    Object L$0;

    int label;

    Object result;

    
    final CameraSettingViewModel viewModel;

    public SettingSaveContinuation(CameraSettingViewModel settingVM, kotlin.coroutines.h_2 continuation) {
        super(continuation);
        this.viewModel = settingVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, and the static method is re-entered with this
        // object in place of its three null arguments.
        this.label |= Integer.MIN_VALUE;
        return CameraSettingViewModel.startUpgradeWithRetry(this.viewModel, null, null, null, this);
    }
}
