/*
 * Turns each report from a MultiInterconnectionReportListener into a call on the RemoteControlImpl
 * it was built with. That implementation then launches the work that broadcasts the report.
 */
package biz.selrevio.pilot.rcuservice.binder;

import rclistener.MultiInterconnectionReportListener;
import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport;

public final class MultiInterconnectionReportAdapter implements MultiInterconnectionReportListener {
    public final RemoteControlImpl remoteImpl;

    public MultiInterconnectionReportAdapter(RemoteControlImpl remoteImpl) {
        this.remoteImpl = remoteImpl;
    }

    @Override
    public final void onReport(MultiInterconnectionReport report) {
        // A null report throws here, before anything is launched on the implementation.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(report, "report");
        RemoteControlImpl remoteImpl = this.remoteImpl;
        remoteImpl.launchMultiInterconnectionReport(report);
    }
}
