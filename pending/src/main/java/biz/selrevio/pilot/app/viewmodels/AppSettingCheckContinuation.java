/*
 * Keeps the state of AppSettingViewModel.checkSettings across a suspension: invokeSuspend stores
 * the resumed result, sets the sign bit of label and calls checkSettings again, passing this
 * object, which carries label, L$0 and result.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;

public final class AppSettingCheckContinuation extends y8.c_2 {
    Object L$0;
    int label;
    Object result;
    final AppSettingViewModel this$0;

    public AppSettingCheckContinuation(AppSettingViewModel appSettingViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = appSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppSettingViewModel.checkSettings(this.this$0, this);
    }
}
