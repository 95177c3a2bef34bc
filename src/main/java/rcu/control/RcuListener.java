/*
 * Callback contract for remote-control events: debug data, a lost connection, a change of
 * connection state with two nullable capability flags, and raw byte data.
 */
package rcu.control;

import biz.selrevio.protocol.bu.rcu.RcuDebugData;

public interface RcuListener {
    void onDebugData(RcuDebugData rcuDebugData);
    void onConnectionLost();

    void onStateChanged(boolean isConnected, Boolean supportsRawData, Boolean supportsDroneCommands);

    void onRawData(byte[] data);
}
