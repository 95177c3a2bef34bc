/*
 * Keeps the state of AppSettingViewModel.loadSettings across suspensions; the int slots I$0 and
 * I$1 and the object slots L$0 to L$3 travel with this object, and invokeSuspend stores the
 * result, sets the sign bit of label and calls loadSettings again with it.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;

public final class AppSettingLoadContinuation extends y8.c_2 {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final AppSettingViewModel this$0;

    public AppSettingLoadContinuation(AppSettingViewModel appSettingViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = appSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppSettingViewModel.loadSettings(this.this$0, this);
    }
}
