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
    public void onStatusText(x5.ln status) {
        r7.b_2.i2(status, "status");
        Log2.log(Log2.INSTANCE, "onStatusText, status: " + status, "TopBarViewModel", 4);
        // Each status text is logged, then passed to a new TopBarStatusCoroutine for this view
        // model.
        kotlinx.coroutines.i0_2.B(t2.h0_2.z3(this.this$0), u9.e_2.c, null, new TopBarStatusCoroutine(this.this$0, status, null), 2);
    }

    @Override
    public void onSysSensorStatus(SensorHealth preArm, SensorHealth leftoverCapabilities, SensorHealth changedStates) {
    }

    @Override
    public void onSysHighErrorMessage(HighErrorCode highErrorMessage) {
        r7.b_2.i2(highErrorMessage, "highErrorMessage");
    }
}
