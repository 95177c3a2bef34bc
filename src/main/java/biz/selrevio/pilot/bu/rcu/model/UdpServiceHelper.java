/*
 * Binds to the external UdpService at construction and keeps an AIDL handle to it. It can then
 * send that service a one-int transaction carrying a boolean flag. The death recipient and the
 * ServiceConnection are created before bindService runs, because binding passes conn.
 * onServiceConnected stores the handle and links the recipient, and a binder death triggers a
 * rebind.
 */
package biz.selrevio.pilot.bu.rcu.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import aidl.ISerialAidlInterface;
import aidl.SerialAidlConstants;
import aidl.SerialAidlProxy;

public final class UdpServiceHelper {
    public static final int $stable = 8;

    /**
     * Null until onServiceConnected stores a handle; nothing here ever sets it back to null.
     */
    private ISerialAidlInterface mBinder;
    private IBinder.DeathRecipient deathRecipient;

    private final ServiceConnection conn;

    public UdpServiceHelper(final Context context) {
        this.deathRecipient = new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                // Guards against a death reported before any handle was stored, when there is
                // nothing to unlink.
                if (UdpServiceHelper.this.mBinder == null) {
                    return;
                }
                ISerialAidlInterface serialAidlInterface = UdpServiceHelper.this.mBinder;
                ((SerialAidlProxy) serialAidlInterface).remote.unlinkToDeath(this, 0);
                // Rebinds with the same conn, so the next onServiceConnected stores a new handle
                // and links this recipient to it.
                UdpServiceHelper.this.bindService(context);
            }
        };
        this.conn = new ServiceConnection() {
            // Left empty: rebinding is driven by the death recipient, not by this callback.
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder != null) {
                    UdpServiceHelper udpServiceHelper = UdpServiceHelper.this;
                    try {
                        int code = SerialAidlConstants.CODE;
                        // Use the local implementation if the service runs in this process, else a proxy
                        IInterface localInterface = binder.queryLocalInterface("com.siyi.udpservice.ISerialAidlInterface");
                        ISerialAidlInterface serialAidlInterface;
                        if (localInterface != null && localInterface instanceof ISerialAidlInterface) {
                            serialAidlInterface = (ISerialAidlInterface) localInterface;
                        } else {
                            SerialAidlProxy proxy = new SerialAidlProxy();
                            serialAidlInterface = proxy;
                            proxy.remote = binder;
                        }
                        udpServiceHelper.mBinder = serialAidlInterface;
                        binder.linkToDeath(udpServiceHelper.deathRecipient, 0);
                    } catch (Exception e) {
                        // A failure such as linkToDeath throwing on an already-dead binder is only
                        // printed; mBinder may then be set with no death link.
                        e.printStackTrace();
                    }
                }
            }
        };
        bindService(context);
    }

    private void bindService(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.siyi.udpservice", "com.siyi.udpservice.UdpService"));
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running.
        context.bindService(intent, this.conn, 1);
    }

    public void switchUdpSerialPort(boolean enabled) {
        try {
            ISerialAidlInterface serialAidlInterface = this.mBinder;
            if (serialAidlInterface != null) {
                IBinder remote = ((SerialAidlProxy) serialAidlInterface).remote;
                // The call is skipped without error when no handle has arrived or the binder is
                // dead.
                if (remote != null && remote.isBinderAlive()) {
                    ISerialAidlInterface serialAidlInterface2 = this.mBinder;
                    if (serialAidlInterface2 != null) {
                        SerialAidlProxy proxy = (SerialAidlProxy) serialAidlInterface2;
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.siyi.udpservice.ISerialAidlInterface");
                            // True is written as 1 and false as 0.
                            data.writeInt(enabled ? 1 : 0);
                            // Transaction code 1 with flags 0 is a blocking two-way call.
                            // readException rethrows any exception the service wrote into the
                            // reply.
                            proxy.remote.transact(1, data, reply, 0);
                            reply.readException();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including the checked RemoteException from transact, propagates without
            // a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown unchanged. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
