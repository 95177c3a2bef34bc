package aidl;

import android.os.IBinder;

/**
 * Client-side proxy of ISerialAidlInterface for a service in another process: holds the remote
 * binder, through which UdpServiceHelper sends its transactions.
 */
public final class SerialAidlProxy implements ISerialAidlInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
