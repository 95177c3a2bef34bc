/*
 * Resumes SystemSettingViewModel.setPwmChannelMap: the resume value goes into result, label gets
 * its sign bit set, and setPwmChannelMap is called again on the stored view model with two null
 * arguments and this object.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class SetPwmChannelMapContinuation extends y8.c_2 {

    Object savedArg0;

    Object savedArg1;

    int label;

    Object result;

    final SystemSettingViewModel viewModel;

    public SetPwmChannelMapContinuation(SystemSettingViewModel systemSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = systemSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModel.setPwmChannelMap(null, null, this);
    }
}
