/*
 * Receives DEM error messages for TopBarViewModel; after r7.b_2.i2 is called with msg, a new
 * TopBarMessageCoroutine built from the view model and msg is passed to kotlinx.coroutines.i0_2.B.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.pilot.bu.flight.airroute.model.DemErrorMsgListener;

public final class TopBarDemErrorListener implements DemErrorMsgListener {
    public final TopBarViewModel this$0;

    public TopBarDemErrorListener(TopBarViewModel topBarViewModel) {
        this.this$0 = topBarViewModel;
    }

    @Override
    public void onDemErrorMsg(String msg) {
        r7.b_2.i2(msg, "msg");
        kotlinx.coroutines.i0_2.B(t2.h0_2.z3(this.this$0), null, null, new TopBarMessageCoroutine(this.this$0, msg, null), 3);
    }
}
