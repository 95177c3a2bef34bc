/*
 * Turns callback events into Binder transactions sent to the object held in `remote`. Each event
 * method obtains a data parcel and a reply parcel, writes the interface token, then writes its
 * arguments in a fixed order. It then calls `transact` with its own code and flags 0, so the
 * caller blocks until the receiver returns. The reply is checked with `readException`, both
 * parcels are recycled in `finally`, and a `RemoteException` is rethrown unchanged through
 * `sneakyThrow`. The transaction code, argument order and argument encoding together form the
 * contract the receiving stub has to decode.
 */
package app.rcu.callback;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import biz.selrevio.protocol.bu.rcu.AirPlaneModeData;
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo;
import biz.selrevio.protocol.bu.rcu.BaudRate;
import biz.selrevio.protocol.bu.rcu.BindingState;
import biz.selrevio.protocol.bu.rcu.CalibrationStep;
import biz.selrevio.protocol.bu.rcu.Channel15Mode;
import biz.selrevio.protocol.bu.rcu.ChannelPhysicsEntityMap;
import biz.selrevio.protocol.bu.rcu.ConnectType;
import biz.selrevio.protocol.bu.rcu.DeviceInfo;
import biz.selrevio.protocol.bu.rcu.DeviceUniqueInfo;
import biz.selrevio.protocol.bu.rcu.DeviceVersionInfo;
import biz.selrevio.protocol.bu.rcu.DownBandWidth;
import biz.selrevio.protocol.bu.rcu.DroneType;
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType;
import biz.selrevio.protocol.bu.rcu.FrequencyPoint;
import biz.selrevio.protocol.bu.rcu.HardwareVariant;
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode;
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption;
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand;
import biz.selrevio.protocol.bu.rcu.ImageTransIP;
import biz.selrevio.protocol.bu.rcu.ImageTransMode;
import biz.selrevio.protocol.bu.rcu.LinkInfo;
import biz.selrevio.protocol.bu.rcu.MultiAirUnitModeStatus;
import biz.selrevio.protocol.bu.rcu.MultiInterconnection;
import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport;
import biz.selrevio.protocol.bu.rcu.RCChannel;
import biz.selrevio.protocol.bu.rcu.RCChannelRevers;
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity;
import biz.selrevio.protocol.bu.rcu.RcOutputMode;
import biz.selrevio.protocol.bu.rcu.RcuDebugData;
import biz.selrevio.protocol.bu.rcu.ReceiverChannel;
import biz.selrevio.protocol.bu.rcu.RelayLinkInfo;
import biz.selrevio.protocol.bu.rcu.StickMode;
import biz.selrevio.protocol.bu.rcu.StrokeInfo;
import biz.selrevio.protocol.bu.rcu.SystemLedStatus;
import biz.selrevio.protocol.bu.rcu.TransFileProgress;
import biz.selrevio.protocol.bu.rcu.USBaPortConnect;
import biz.selrevio.protocol.bu.rcu.WirelessModeInfo;

import java.util.List;


/**
 * Client-side proxy that does no local work beyond marshalling, so the effect of every callback
 * happens in the process that owns `remote`. No two methods here share a transaction code. Several
 * pairs send the same payload type under different codes, so the code alone tells the receiver
 * which event arrived. All event methods are final and independent of each other, and none of them
 * keeps state between calls.
 */
public final class RemoteCallbackProxy implements RemoteCallback {
    /**
     * Target of every `transact` call and the value `asBinder` returns. It is public and assigned
     * from outside, and it must be set before any event method runs. Nothing here checks it, so a
     * null value surfaces as a `NullPointerException` at the first `transact`. That exception is
     * not a `RemoteException`, so it passes the catch blocks untouched.
     */
    public IBinder remote;

    /**
     * Sends a list under code 7. With flags 0 the call is synchronous: this thread waits until the
     * receiver's `onTransact` returns, so a slow listener in the other process delays the caller
     * by the same amount.
     */
    @Override
    public final void notifyListSeven(List list) {
        try {
            // Data parcel. Parcels come from a shared pool, which is why both parcels go back
            // through `recycle` in the `finally` block rather than being left to the garbage
            // collector.
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            // Reply parcel. The sender writes nothing into it; the receiver fills it with an
            // exception status, and `readException` reads that status after `transact` returns.
            Parcel parcel = Parcel.obtain();
            try {
                // The token must match the descriptor the receiving stub passes to
                // `enforceInterface`. On a mismatch the receiver throws `SecurityException`, and
                // `readException` rethrows it here.
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // The list layout is set by Parcel.writeTypedList, and the receiver has to
                // read it with the matching typed-list reader and element creator. Because List is
                // raw, the compiler does not check element types here. Elements of a type the
                // receiver does not expect surface only in the other process. Large lists count
                // against the Binder transaction buffer, and a payload over it fails with
                // TransactionTooLargeException, which is a RemoteException.
                obtainAndWriteInterfaceToken.writeTypedList(list);
                // Flags 0 makes this a two-way call, so `transact` returns only after the receiver
                // has written its reply. If the receiver's process has died, `transact` throws
                // `DeadObjectException`, a `RemoteException` subclass, which the outer catch
                // handles.
                remote.transact(7, obtainAndWriteInterfaceToken, parcel, 0);
                // Rethrows in this thread any exception the receiver recorded with
                // `writeException`, such as `IllegalArgumentException` or `SecurityException`. A
                // reply with a zero status returns normally.
                parcel.readException();
            } finally {
                // Both parcels go back to the pool even when `transact` or `readException` throws.
                // Neither may be used after this point, since the pool can hand them to another
                // caller.
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            // `sneakyThrow` never returns. The `throw` keyword only tells the compiler that this
            // path ends, and the original `RemoteException` leaves the method unwrapped even
            // though the signature does not declare it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends three booleans under code 74, each as its own int in the order `z`, `z2`, `z3`. The
     * receiver has to read three ints in that order. For example, `(true, false, true)` goes out
     * as 1, 0, 1 after the token.
     */
    @Override
    public final void onStatusFlags(boolean z, boolean z2, boolean z3) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // Booleans travel as ints of 1 or 0, not as bytes, so a reader that treats any
                // nonzero int as true decodes them correctly.
                obtainAndWriteInterfaceToken.writeInt(z ? 1 : 0);
                obtainAndWriteInterfaceToken.writeInt(z2 ? 1 : 0);
                obtainAndWriteInterfaceToken.writeInt(z3 ? 1 : 0);
                // One transaction carries all three values, so the receiver sees them together
                // rather than as three separate events.
                remote.transact(74, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `StrokeInfo` under code 20 as a typed object. The receiver has to read it with
     * `readTypedObject` and the `StrokeInfo` creator.
     */
    @Override
    public final void notifyStrokeInfo(StrokeInfo strokeInfo) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // `writeTypedObject` first writes a presence marker: 0 for null with nothing after
                // it, or 1 followed by the object's own `writeToParcel` output. A null argument
                // therefore reaches the receiver as null instead of failing here.
                obtainAndWriteInterfaceToken.writeTypedObject(strokeInfo, 0);
                remote.transact(20, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a `MultiAirUnitModeStatus` under code 54. `onMultiAirUnitModeChanged` sends the same
     * type under code 12, so only the code separates a fetched status from a changed one. Swapping
     * the two codes would route each event to the other handler.
     */
    @Override
    public final void onMultiAirUnitModeFetched(MultiAirUnitModeStatus multiAirUnitModeStatus) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // Parcelable flags 0 is a plain write. `PARCELABLE_WRITE_RETURN_VALUE` is not set,
                // so an object that releases resources only when written as a return value keeps
                // them.
                obtainAndWriteInterfaceToken.writeTypedObject(multiAirUnitModeStatus, 0);
                remote.transact(54, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `BaudRate` under code 24 as a typed object, with a null argument encoded as the 0
     * presence marker.
     */
    @Override
    public final void onBaudRate(BaudRate baudRate) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(baudRate, 0);
                // The call blocks until the receiver has handled the `BaudRate`, so by the time
                // this returns without an exception, the receiver's handler has finished.
                remote.transact(24, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `MultiInterconnection` under code 40. This is a different type from the
     * `MultiInterconnectionReport` that `onMultiInterconnection` sends under code 2, so the two
     * are not interchangeable on the wire.
     */
    @Override
    public final void notifyInterconnection(MultiInterconnection multiInterconnection) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // The object writes its own fields through `writeToParcel`, so the field layout
                // inside this payload is set by the `MultiInterconnection` class, not by this
                // proxy.
                obtainAndWriteInterfaceToken.writeTypedObject(multiInterconnection, 0);
                remote.transact(40, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 70 as int 1 or 0. The receiver dispatches on the code, not on
     * the method name, so renaming the method changes nothing on the wire, while changing the code
     * does.
     */
    @Override
    public final void setFlagSeventy(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                // A `RemoteException` thrown here skips `readException`, but the `finally` block
                // still recycles both parcels before the exception is rethrown.
                remote.transact(70, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `DeviceInfo` under code 30 as a typed object, with null sent as the 0 marker and a
     * non-null object as 1 followed by its fields.
     */
    @Override
    public final void onDeviceInfo(DeviceInfo deviceInfo) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(deviceInfo, 0);
                remote.transact(30, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `RCPhysicsEntity` under code 42. A single entity goes here, while
     * `notifyPhysicsEntityMap` (code 18) and `onChannelPhysicsEntityMaps` (code 19) carry mapping
     * data of a different type.
     */
    @Override
    public final void onPhysicsEntity(RCPhysicsEntity rCPhysicsEntity) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // The receiver must use the `RCPhysicsEntity` creator for this payload; reading it
                // with another creator would misparse the bytes that follow the presence marker.
                obtainAndWriteInterfaceToken.writeTypedObject(rCPhysicsEntity, 0);
                remote.transact(42, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 44 as int 1 or 0. The payload is one int after the token.
     */
    @Override
    public final void setFlagFortyFour(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(44, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 23. The call is two-way, so the caller is held until the
     * receiver has processed the value.
     */
    @Override
    public final void setFlagTwentyThree(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(23, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 47. `false` is written as 0 and `true` as 1; no other value can
     * come from this method.
     */
    @Override
    public final void setFlagFortySeven(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(47, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `ConnectType` under code 22. `ExternalSdkConnectType` is a separate type sent
     * under code 48 by `onExternalSdkConnectType`, so each has its own handler on the receiving
     * side.
     */
    @Override
    public final void onConnectType(ConnectType connectType) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // The null-or-object marker comes before the object body, so the receiver can tell
                // a null `ConnectType` apart from an object whose fields happen to be zero.
                obtainAndWriteInterfaceToken.writeTypedObject(connectType, 0);
                remote.transact(22, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 25 as int 1 or 0, in the same encoding every flag method here
     * uses.
     */
    @Override
    public final void setFlagTwentyFive(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(25, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 41. The data parcel holds the token and one int, nothing more.
     */
    @Override
    public final void setFlagFortyOne(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(41, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `ImageTransMode` under code 56 as a typed object. Null is carried through as the 0
     * marker.
     */
    @Override
    public final void onImageTransMode(ImageTransMode imageTransMode) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(imageTransMode, 0);
                remote.transact(56, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `WirelessModeInfo` under code 36. The caller blocks until the receiver returns,
     * and any exception the receiver records is rethrown here by `readException`.
     */
    @Override
    public final void onWirelessModeInfo(WirelessModeInfo wirelessModeInfo) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(wirelessModeInfo, 0);
                remote.transact(36, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a `BindingState` under code 11. `notifyBindingStateFour` sends the same type under
     * code 4, so only the code separates the two events on the receiving side.
     */
    @Override
    public final void notifyBindingState(BindingState bindingState) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // The payload layout is identical to `notifyBindingStateFour`: token, marker, then
                // the object's `writeToParcel` output.
                obtainAndWriteInterfaceToken.writeTypedObject(bindingState, 0);
                remote.transact(11, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `ImageEncryptMode` under code 64 as a typed object, with null encoded as the 0
     * marker.
     */
    @Override
    public final void onImageEncryptMode(ImageEncryptMode imageEncryptMode) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(imageEncryptMode, 0);
                remote.transact(64, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a `CalibrationStep` under code 6. `notifyCalibrationStepFive` sends the same type
     * under code 5, so the receiver tells the two events apart only by code.
     */
    @Override
    public final void notifyCalibrationStep(CalibrationStep calibrationStep) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(calibrationStep, 0);
                remote.transact(6, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `ReceiverChannel` under code 33 as a typed object.
     */
    @Override
    public final void onReceiverChannel(ReceiverChannel receiverChannel) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // Parcelable flags 0 again: a plain write, not marked as a return value.
                obtainAndWriteInterfaceToken.writeTypedObject(receiverChannel, 0);
                remote.transact(33, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `SystemLedStatus` under code 14. The blocking two-way call means a receiver that
     * handles the status slowly stalls this thread.
     */
    @Override
    public final void onSystemLedStatus(SystemLedStatus systemLedStatus) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(systemLedStatus, 0);
                remote.transact(14, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 27 as int 1 or 0.
     */
    @Override
    public final void setFlagTwentySeven(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(27, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one int under code 37 exactly as given, with no mapping or range check. The full int
     * range passes through, so -1 is written as a 32-bit value and read back by `readInt` as -1.
     */
    @Override
    public final void setIntValue37(int i) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // Unlike the flag methods, this writes the argument directly instead of converting
                // a boolean to 1 or 0, so the receiver may see any int value.
                obtainAndWriteInterfaceToken.writeInt(i);
                remote.transact(37, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `DeviceUniqueInfo` under code 71 as a typed object, with null sent as the 0
     * marker.
     */
    @Override
    public final void onDeviceUniqueInfo(DeviceUniqueInfo deviceUniqueInfo) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(deviceUniqueInfo, 0);
                remote.transact(71, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `RCChannel` under code 53. The receiver must decode it with the `RCChannel`
     * creator after checking the presence marker.
     */
    @Override
    public final void notifyRcChannel(RCChannel rCChannel) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(rCChannel, 0);
                remote.transact(53, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `RCChannelRevers` under code 16 as a typed object.
     */
    @Override
    public final void onChannelRevers(RCChannelRevers rCChannelRevers) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(rCChannelRevers, 0);
                remote.transact(16, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 50 as int 1 or 0.
     */
    @Override
    public final void setFlagFifty(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(50, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a list under code 19 with `writeTypedList`, the list counterpart of the single
     * `ChannelPhysicsEntityMap` sent under code 18. A null list is written as a count of -1 and an
     * empty list as 0, so the receiver can tell the two apart.
     */
    @Override
    public final void onChannelPhysicsEntityMaps(List list) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // Each element is written with its presence marker in list order, so a null
                // element inside the list still reaches the receiver as null at the same index.
                obtainAndWriteInterfaceToken.writeTypedList(list);
                remote.transact(19, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 57 as int 1 or 0.
     */
    @Override
    public final void setFlagFiftySeven(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(57, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `AirPlaneModeData` under code 51 as a typed object, carrying null as the 0 marker.
     */
    @Override
    public final void onAirPlaneMode(AirPlaneModeData airPlaneModeData) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(airPlaneModeData, 0);
                remote.transact(51, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `RcuDebugData` under code 75. Like every event here it is a two-way call, so each
     * debug record waits for the receiver before the next can be sent from the same thread.
     */
    @Override
    public final void onDebugData(RcuDebugData rcuDebugData) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(rcuDebugData, 0);
                remote.transact(75, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the same binder the transactions go to. When this proxy is itself written into a
     * parcel, the underlying remote binder is sent, not the proxy object.
     */
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends one `LinkInfo` under code 9 as a typed object.
     */
    @Override
    public final void notifyLinkInfo(LinkInfo linkInfo) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // A null `LinkInfo` costs only the marker int, while a non-null one adds whatever
                // `LinkInfo.writeToParcel` writes.
                obtainAndWriteInterfaceToken.writeTypedObject(linkInfo, 0);
                remote.transact(9, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `HardwareVariant` under code 49 as a typed object.
     */
    @Override
    public final void notifyHardwareVariant(HardwareVariant hardwareVariant) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(hardwareVariant, 0);
                remote.transact(49, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 63 as int 1 or 0.
     */
    @Override
    public final void setFlagSixtyThree(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(63, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `RcOutputMode` under code 39 as a typed object, with null sent as the 0 marker.
     */
    @Override
    public final void onRcOutputMode(RcOutputMode rcOutputMode) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(rcOutputMode, 0);
                remote.transact(39, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a `Channel15Mode` under code 34. `notifyChannel15ModeTwo` sends the same type under
     * code 35, so the two events share a payload layout and differ only in code.
     */
    @Override
    public final void notifyChannel15Mode(Channel15Mode channel15Mode) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(channel15Mode, 0);
                remote.transact(34, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a list under code 31 with `writeTypedList`. The element count goes first, or -1 for a
     * null list, followed by each element with its marker.
     */
    @Override
    public final void onPwmMapInfo(List list) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedList(list);
                remote.transact(31, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `DroneType` under code 26 as a typed object.
     */
    @Override
    public final void onDroneType(DroneType droneType) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(droneType, 0);
                remote.transact(26, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a `MultiAirUnitModeStatus` under code 12. This is the counterpart of
     * `onMultiAirUnitModeFetched`, which uses code 54 for the same type.
     */
    @Override
    public final void onMultiAirUnitModeChanged(MultiAirUnitModeStatus multiAirUnitModeStatus) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(multiAirUnitModeStatus, 0);
                remote.transact(12, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a list under code 28 with `writeTypedList`. An empty list goes out as a count of 0
     * with no elements, and the call still blocks until the receiver returns.
     */
    @Override
    public final void onDialWheelCenterList(List list) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedList(list);
                remote.transact(28, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 45 as int 1 or 0.
     */
    @Override
    public final void setFlagFortyFive(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(45, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a boolean and a list under code 32. The boolean is written first, even though it is
     * the second parameter, so the receiver has to read the int before the list. Reading the list
     * first would take the flag's 1 or 0 as the list count.
     */
    @Override
    public final void onFlaggedList(List list, boolean z) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                // Written before the list. For example, `(list of 2, true)` goes out as token, 1,
                // 2, then two elements with their markers.
                obtainAndWriteInterfaceToken.writeInt(z ? 1 : 0);
                obtainAndWriteInterfaceToken.writeTypedList(list);
                remote.transact(32, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `ImageTransFrequencyBand` under code 61 as a typed object.
     */
    @Override
    public final void onImageTransFrequencyBand(ImageTransFrequencyBand imageTransFrequencyBand) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(imageTransFrequencyBand, 0);
                remote.transact(61, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `ChannelPhysicsEntityMap` under code 18. A list of such maps goes through
     * `onChannelPhysicsEntityMaps` under code 19 instead.
     */
    @Override
    public final void notifyPhysicsEntityMap(ChannelPhysicsEntityMap channelPhysicsEntityMap) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(channelPhysicsEntityMap, 0);
                remote.transact(18, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a list under code 29 with `writeTypedList`, the same layout as the other list methods:
     * a count, then each element with its marker.
     */
    @Override
    public final void onRcButtonModes(List list) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedList(list);
                remote.transact(29, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `StickMode` under code 15 as a typed object, with null sent as the 0 marker.
     */
    @Override
    public final void onStickMode(StickMode stickMode) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(stickMode, 0);
                remote.transact(15, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 1 as int 1 or 0. It uses the lowest transaction code in this
     * proxy, but the code gives it no priority; dispatch on the receiver depends only on the
     * value.
     */
    @Override
    public final void setFlagOne(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(1, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a `BindingState` under code 4. This is the counterpart of `notifyBindingState` under
     * code 11, with an identical payload layout.
     */
    @Override
    public final void notifyBindingStateFour(BindingState bindingState) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(bindingState, 0);
                remote.transact(4, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `ImageTransIP` under code 62 as a typed object.
     */
    @Override
    public final void onImageTransIp(ImageTransIP imageTransIP) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(imageTransIP, 0);
                remote.transact(62, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 58 as int 1 or 0.
     */
    @Override
    public final void setFlagFiftyEight(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(58, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a list under code 55 with `writeTypedList`. A null list reaches the receiver as a -1
     * count, which the typed-list reader returns as null.
     */
    @Override
    public final void notifyListFiftyFive(List list) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedList(list);
                remote.transact(55, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `USBaPortConnect` under code 46 as a typed object.
     */
    @Override
    public final void notifyUsbaPortConnect(USBaPortConnect uSBaPortConnect) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(uSBaPortConnect, 0);
                remote.transact(46, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `FrequencyPoint` under code 38. The blocking call ensures the receiver has
     * finished with this value before the caller sends another on the same thread.
     */
    @Override
    public final void onFrequencyPoint(FrequencyPoint frequencyPoint) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(frequencyPoint, 0);
                remote.transact(38, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 65 as int 1 or 0.
     */
    @Override
    public final void setFlagSixtyFive(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(65, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a `CalibrationStep` under code 5. This is the counterpart of `notifyCalibrationStep`
     * under code 6, with the same payload type and layout.
     */
    @Override
    public final void notifyCalibrationStepFive(CalibrationStep calibrationStep) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(calibrationStep, 0);
                remote.transact(5, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a list under code 17 with `writeTypedList`. A large list adds to the transaction size,
     * which the Binder buffer limits.
     */
    @Override
    public final void notifyListSeventeen(List list) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedList(list);
                remote.transact(17, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 69 as int 1 or 0.
     */
    @Override
    public final void setFlagSixtyNine(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(69, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 60. The payload is the token followed by one int.
     */
    @Override
    public final void setFlagSixty(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(60, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 68 as int 1 or 0.
     */
    @Override
    public final void setFlagSixtyEight(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(68, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 52. Any exception the receiver records comes back through
     * `readException` and is thrown to this caller.
     */
    @Override
    public final void setFlagFiftyTwo(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(52, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `DownBandWidth` under code 59 as a typed object.
     */
    @Override
    public final void notifyDownBandWidth(DownBandWidth downBandWidth) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(downBandWidth, 0);
                remote.transact(59, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `RelayLinkInfo` under code 3 as a typed object, with null carried as the 0 marker.
     */
    @Override
    public final void onReceivedRelayLinkInfo(RelayLinkInfo relayLinkInfo) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(relayLinkInfo, 0);
                remote.transact(3, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `DeviceVersionInfo` under code 72 as a typed object.
     */
    @Override
    public final void onDeviceVersionInfo(DeviceVersionInfo deviceVersionInfo) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(deviceVersionInfo, 0);
                remote.transact(72, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `AutoFrequencyInfo` under code 10 as a typed object.
     */
    @Override
    public final void onAutoFrequency(AutoFrequencyInfo autoFrequencyInfo) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(autoFrequencyInfo, 0);
                remote.transact(10, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one boolean under code 66 as int 1 or 0.
     */
    @Override
    public final void setFlagSixtySix(boolean flag) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeInt(flag ? 1 : 0);
                remote.transact(66, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a list under code 21 with `writeTypedList`, giving the same null, empty and
     * per-element marker handling as the other list methods.
     */
    @Override
    public final void notifyListTwentyOne(List list) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedList(list);
                remote.transact(21, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `ExternalSdkConnectType` under code 48. This is separate from the `ConnectType`
     * event under code 22.
     */
    @Override
    public final void onExternalSdkConnectType(ExternalSdkConnectType externalSdkConnectType) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(externalSdkConnectType, 0);
                remote.transact(48, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `ImageTransChannelAdaption` under code 67 as a typed object.
     */
    @Override
    public final void onImageTransChannelAdaption(ImageTransChannelAdaption imageTransChannelAdaption) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(imageTransChannelAdaption, 0);
                remote.transact(67, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a list under code 43 with `writeTypedList`. Since the list parameter is raw, nothing
     * here limits which Parcelable types it holds.
     */
    @Override
    public final void onChannelControlledModes(List list) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedList(list);
                remote.transact(43, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `TransFileProgress` under code 13. Because the call is two-way, frequent progress
     * updates each pay a full round trip to the receiver.
     */
    @Override
    public final void onTransFileProgress(TransFileProgress transFileProgress) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(transFileProgress, 0);
                remote.transact(13, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one `MultiInterconnectionReport` under code 2. `notifyInterconnection` uses code 40
     * and the `MultiInterconnection` type, so the two cannot be swapped.
     */
    @Override
    public final void onMultiInterconnection(MultiInterconnectionReport multiInterconnectionReport) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(multiInterconnectionReport, 0);
                remote.transact(2, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a list under code 8 with `writeTypedList`. The count comes first, then each element
     * with its presence marker.
     */
    @Override
    public final void notifyListEight(List list) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedList(list);
                remote.transact(8, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a `Channel15Mode` under code 35. This is the counterpart of `notifyChannel15Mode`
     * under code 34, with the same type and layout.
     */
    @Override
    public final void notifyChannel15ModeTwo(Channel15Mode channel15Mode) {
        try {
            Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
            Parcel parcel = Parcel.obtain();
            try {
                obtainAndWriteInterfaceToken.writeInterfaceToken("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                obtainAndWriteInterfaceToken.writeTypedObject(channel15Mode, 0);
                remote.transact(35, obtainAndWriteInterfaceToken, parcel, 0);
                parcel.readException();
            } finally {
                parcel.recycle();
                obtainAndWriteInterfaceToken.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site `T` is inferred as `RuntimeException`, and the cast to a type variable
        // is erased, so no check happens at run time. The original `RemoteException` is thrown
        // with its stack trace intact. The `RuntimeException` return type exists only so callers
        // can write `throw sneakyThrow(e)`. Code that calls these proxy methods cannot name
        // `RemoteException` in a catch clause, because the compiler treats it as never thrown
        // there; catching `Exception` does work.
        throw (T) thrown;
    }
}
