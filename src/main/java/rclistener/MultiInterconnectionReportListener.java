package rclistener;

import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport;

/**
 * Told by the remote controller when a multi-unit interconnection report arrives (see
 * RcuController.notifyMultiInterconnectionReport).
 */
public interface MultiInterconnectionReportListener {
    void onReport(MultiInterconnectionReport report);
}
