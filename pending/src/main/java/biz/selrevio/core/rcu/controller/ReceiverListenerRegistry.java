package biz.selrevio.core.rcu.controller;

import interconnection.InterconnectionListener;
import interconnection.ReceiverListener;

/**
 * Registration pairs for two kinds of listener. Each add has a matching remove, but nothing here
 * lets a caller query what is registered.
 */
public interface ReceiverListenerRegistry {
    void addMultiInterconnectionReportListener(InterconnectionListener interconnectionListener);

    void addReceiverListener(ReceiverListener receiverListener);

    void removeMultiInterconnectionReportListener(InterconnectionListener interconnectionListener);

    void removeReceiverListener(ReceiverListener receiverListener);
}
