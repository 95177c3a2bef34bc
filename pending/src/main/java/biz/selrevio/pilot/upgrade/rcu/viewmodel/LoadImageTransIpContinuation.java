/*
 * Continuation for FirmwareMismatchViewModel.loadImageTransIp, which receives only the
 * continuation; on resume it records the value in result, sets label's sign bit, and calls the
 * method on viewModel with itself.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class LoadImageTransIpContinuation extends y8.c_2 {

    Object savedArg0;

    int label;

    Object result;

    final FirmwareMismatchViewModel viewModel;

    public LoadImageTransIpContinuation(FirmwareMismatchViewModel firmwareMismatchViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = firmwareMismatchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadImageTransIp(this);
    }
}
