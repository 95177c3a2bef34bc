/*
 * Holds suspended state for the static FirmwareMismatchViewModel.downloadFirmware; on resume it
 * records the value, sets label's sign bit, and re-enters the method with the stored view model,
 * two null arguments, and itself as continuation.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class DownloadFirmwareContinuation extends y8.c_2 {

    Object savedArg0;

    Object savedArg1;

    int label;

    Object result;

    final FirmwareMismatchViewModel viewModel;

    public DownloadFirmwareContinuation(FirmwareMismatchViewModel firmwareMismatchViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = firmwareMismatchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FirmwareMismatchViewModel.downloadFirmware(viewModel, null, null, this);
    }
}
