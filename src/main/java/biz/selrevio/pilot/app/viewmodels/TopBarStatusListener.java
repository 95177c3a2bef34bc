/*
 * Receives status callbacks for TopBarViewModel. Each status text is logged and then handed to a
 * TopBarStatusCoroutine started in the view-model scope on the IO dispatcher, so that work runs on
 * IO threads rather than the caller's thread. Sensor status callbacks are ignored, and high error
 * messages are only checked for null.
 */
package biz.selrevio.pilot.app.viewmodels;

import mavlink.listeners.StatusListener;

import app.log.Log2;

import messages.HighErrorCode;
import messages.SensorHealth;

public final class TopBarStatusListener implements StatusListener {
    public final TopBarViewModel this$0;

    public TopBarStatusListener(TopBarViewModel topBarViewModel) {
        this.this$0 = topBarViewModel;
    }

    @Override
    public void onStatusText(com.divpundir.mavlink.definitions.common.Statustext status) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        Log2.debugDefault(Log2.INSTANCE, "onStatusText, status: " + status, "TopBarViewModel", 4);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.this$0), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TopBarStatusCoroutine(this.this$0, status, null));
    }

    @Override
    public void onSysSensorStatus(SensorHealth preArm, SensorHealth leftoverCapabilities, SensorHealth changedStates) {
    }

    @Override
    public void onSysHighErrorMessage(HighErrorCode highErrorMessage) {
        // Only rejects a null code; nothing else is done with the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(highErrorMessage, "highErrorMessage");
    }
}
