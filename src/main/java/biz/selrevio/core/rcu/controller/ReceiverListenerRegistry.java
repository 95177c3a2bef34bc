/*
 * Declares matched add and remove pairs for two kinds of receiver listeners. The interface sets no
 * rule about duplicates, ordering, or removing a listener that was never added; those are left to
 * implementations.
 */
package biz.selrevio.core.rcu.controller;

import rclistener.MultiInterconnectionReportListener;
import rclistener.ReceiverListener;

public interface ReceiverListenerRegistry {
    void addMultiInterconnectionReportListener(MultiInterconnectionReportListener interconnectionListener);

    void addReceiverListener(ReceiverListener receiverListener);

    void removeMultiInterconnectionReportListener(MultiInterconnectionReportListener interconnectionListener);

    void removeReceiverListener(ReceiverListener receiverListener);
}
