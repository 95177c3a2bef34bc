/*
 * Continuation for FirmwareMismatchViewModel.upgradeSkyImage; invokeSuspend stores the resume
 * value in result, sets the sign bit of label, and calls upgradeSkyImage on viewModel with null
 * and itself.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import java.io.IOException;
import kotlin.coroutines.Continuation;

public final class UpgradeSkyImageContinuation extends y8.c_2 {

    int savedInt0;

    Object savedArg0;

    Object savedArg1;

    Object savedArg2;

    Object savedArg3;

    int savedInt1;

    int label;

    Object result;

    final FirmwareMismatchViewModel viewModel;

    public UpgradeSkyImageContinuation(FirmwareMismatchViewModel firmwareMismatchViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = firmwareMismatchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModel.upgradeSkyImage(null, this);
    }
}
