/*
 * Client-side Binder proxy that turns calls on the IRemoteControl interface into synchronous
 * transactions on a remote IBinder. Each method obtains a request Parcel and a reply Parcel and
 * writes the interface descriptor, then its arguments in a fixed order. It then calls transact
 * with a method-specific code and flags 0, and lets readException raise any failure the service
 * reported. No method reads a result from the reply, so success means only that no exception came
 * back. The one shared state is the remote field, which must point at the service's binder before
 * any call. Most methods pass every Throwable through rethrow, so a RemoteException leaves them
 * without being declared.
 */
package biz.selrevio.pilot.rcuservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import biz.selrevio.protocol.bu.rcu.AirPlaneModeData;
import biz.selrevio.protocol.bu.rcu.AutoFrequencyState;
import biz.selrevio.protocol.bu.rcu.BaudRate;
import biz.selrevio.protocol.bu.rcu.Channel15Mode;
import biz.selrevio.protocol.bu.rcu.ConnectType;
import biz.selrevio.protocol.bu.rcu.DataTransferType;
import biz.selrevio.protocol.bu.rcu.DownBandWidth;
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType;
import biz.selrevio.protocol.bu.rcu.FrequencyPoint;
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode;
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption;
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand;
import biz.selrevio.protocol.bu.rcu.ImageTransIP;
import biz.selrevio.protocol.bu.rcu.ImageTransMode;
import biz.selrevio.protocol.bu.rcu.MultiInterconnection;
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo;
import biz.selrevio.protocol.bu.rcu.PWMMapInfo;
import biz.selrevio.protocol.bu.rcu.RCButtonMode;
import biz.selrevio.protocol.bu.rcu.RCButtonType;
import biz.selrevio.protocol.bu.rcu.RCChannel;
import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo;
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity;
import biz.selrevio.protocol.bu.rcu.RcOutputMode;
import biz.selrevio.protocol.bu.rcu.ReceiverChannel;
import biz.selrevio.protocol.bu.rcu.StickMode;
import biz.selrevio.protocol.bu.rcu.StrokeInfo;
import biz.selrevio.protocol.bu.rcu.USBaPortConnect;
import biz.selrevio.protocol.bu.rcu.WirelessMode;

import java.util.ArrayList;

import app.rcu.callback.RemoteCallback;

/**
 * Implements IRemoteControl by marshalling each call onto the remote binder. The class holds no
 * per-call state and adds no locking. Any thread safety therefore rests on the binder and on
 * whoever assigns the remote field.
 */
public final class RemoteControlProxy implements IRemoteControl {
    /**
     * The binder every transaction is sent to and the value asBinder hands out. It is public and
     * is not set anywhere in this class, so it must be assigned before the first call. If it is
     * null, the transact line throws NullPointerException, the finally block still recycles both
     * parcels, and the exception reaches the caller through rethrow.
     */
    public IBinder remote;

    /**
     * Sends code 78 with an empty payload (only the descriptor). Its parcel handling is the
     * template that almost every method below repeats.
     */
    @Override
    public final void resetPairing() {
        try {
            // Parcel.obtain takes a parcel from a shared pool, so each one must be recycled
            // exactly once after use. The finally block below does that for both.
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The descriptor string must come first and must match the one the service-side
                // stub checks before it reads any argument. A mismatch makes the service reject
                // the transaction, which surfaces here as an exception from readException.
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                // Flags 0 makes this a two-way call: the thread blocks until the service has
                // handled code 78 and filled the reply. The codes are the only thing that tells
                // the stub which method to run, so they must match the stub's table.
                remote.transact(78, parcel, reply, 0);
                // Reads the status header the service wrote into the reply. If the service's
                // handler threw one of the exceptions that Parcel can carry, the same type is
                // rethrown here in the caller's process.
                reply.readException();
            } finally {
                // Recycling runs whether transact or readException succeeded or threw, so a failed
                // call does not leak pooled parcels. After this point neither parcel may be
                // touched.
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            // Catches everything, including RemoteException and runtime exceptions from
            // marshalling, and throws it on unchanged. This lets the method omit a throws clause
            // even for checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 118 with the boolean flattened to a single int, 1 for true and 0 for false,
     * because that is how the stub reads booleans here.
     */
    @Override
    public final void setActive(boolean active) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(active ? 1 : 0);
                remote.transact(118, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 84 with the AirPlaneModeData argument written as a typed object. writeTypedObject
     * writes an int 0 for null, or an int 1 followed by the object's own writeToParcel output with
     * flags 0. The stub therefore receives null as null rather than failing.
     */
    @Override
    public final void setAirPlaneMode(AirPlaneModeData data) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(data, 0);
                remote.transact(84, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 64 carrying one nullable AutoFrequencyState. It uses the same null-marker
     * encoding as the other typed-object setters, so passing null reaches the service as null.
     */
    @Override
    public final void setAutoFrequencyState(AutoFrequencyState data) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(data, 0);
                remote.transact(64, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 62 with the boolean as an int, for example true becomes 1. The service decodes it
     * by comparing that int with zero.
     */
    @Override
    public final void setAutoPairing(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(62, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 116 with the boolean as 1 or 0. The payload matches setActive and setAutoPairing,
     * and only the code decides which handler runs on the service side.
     */
    @Override
    public final void setAutoTest(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(116, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Unlike most methods here, this one has no catch-and-rethrow wrapper and declares
     * RemoteException. A binder failure therefore arrives as a checked exception the caller must
     * handle, while the parcels are still recycled in finally. It sends code 104 with one nullable
     * ImageTransFrequencyBand.
     */
    @Override
    public final void setBand(ImageTransFrequencyBand imageTransFrequencyBand) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
            parcel.writeTypedObject(imageTransFrequencyBand, 0);
            remote.transact(104, parcel, reply, 0);
            // Any exception the service reports is raised directly from here, with no rethrow step
            // in between, because this method declares RemoteException itself.
            reply.readException();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Sends code 31 with two typed objects in order, the BaudRate first and then the
     * DataTransferType. The stub reads them positionally, so swapping the two writes would make it
     * parse the wrong bytes. Either argument may be null and is then sent as a 0 marker.
     */
    @Override
    public final void setBaudRate(BaudRate baudRate, DataTransferType dataTransferType) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(baudRate, 0);
                parcel.writeTypedObject(dataTransferType, 0);
                remote.transact(31, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 37 with an RCButtonType followed by an RCButtonMode. Each is a nullable typed
     * object, and both must stay in this order to match the stub's reads.
     */
    @Override
    public final void setButtonMode(RCButtonType rCButtonType, RCButtonMode rCButtonMode) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(rCButtonType, 0);
                parcel.writeTypedObject(rCButtonMode, 0);
                remote.transact(37, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 55 with one Channel15Mode. setChannel15ModeAlt writes the identical payload under
     * code 53, so the code alone decides which handler on the service side runs.
     */
    @Override
    public final void setChannel15Mode(Channel15Mode channel15Mode) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(channel15Mode, 0);
                remote.transact(55, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Same payload as setChannel15Mode, a single nullable Channel15Mode, but sent under code 53.
     * Changing either code would silently route one method's call to the other's handler.
     */
    @Override
    public final void setChannel15ModeAlt(Channel15Mode channel15Mode) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(channel15Mode, 0);
                remote.transact(53, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 106 with a nullable ImageTransChannelAdaption written as a typed object with
     * flags 0.
     */
    @Override
    public final void setChannelAdaption(ImageTransChannelAdaption imageTransChannelAdaption) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(imageTransChannelAdaption, 0);
                remote.transact(106, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 23 with two typed objects in order, an RCChannel and then an RCPhysicsEntity.
     * setRcChannel and setPhysicsEntity each send one of these types alone under their own codes.
     */
    @Override
    public final void setChannelEntity(RCChannel rCChannel, RCPhysicsEntity rCPhysicsEntity) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(rCChannel, 0);
                parcel.writeTypedObject(rCPhysicsEntity, 0);
                remote.transact(23, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 29 with a ConnectType followed by a DataTransferType, both nullable. This is the
     * only method here that writes a ConnectType.
     */
    @Override
    public final void setConnection(ConnectType connectType, DataTransferType dataTransferType) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(connectType, 0);
                parcel.writeTypedObject(dataTransferType, 0);
                remote.transact(29, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 30 with one nullable DataTransferType. setDataType and setTransferType write
     * byte-identical payloads under codes 28 and 32, so the transaction code is the only
     * difference among the three.
     */
    @Override
    public final void setDataTransferType(DataTransferType dataTransferType) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(dataTransferType, 0);
                remote.transact(30, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 28 with one DataTransferType. Apart from the code, the payload is the same as
     * setDataTransferType (30) and setTransferType (32).
     */
    @Override
    public final void setDataType(DataTransferType dataTransferType) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(dataTransferType, 0);
                remote.transact(28, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 35 with a nullable RCDialWheelAutoCenterInfo as its only argument.
     */
    @Override
    public final void setDialWheelCenter(RCDialWheelAutoCenterInfo rCDialWheelAutoCenterInfo) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(rCDialWheelAutoCenterInfo, 0);
                remote.transact(35, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 97 with one typed DownBandWidth argument. Null is allowed and is sent as the 0
     * marker.
     */
    @Override
    public final void setDownBandWidth(DownBandWidth downBandWidth) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(downBandWidth, 0);
                remote.transact(97, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 14 with the boolean as 1 or 0. Nothing is read back, so the caller learns only
     * whether the service threw.
     */
    @Override
    public final void setEnabledFlag(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(14, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 108 with a boolean flattened to an int. Despite the name, the method only pushes
     * the value to the service and reads no status back.
     */
    @Override
    public final void notifyStatus(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(108, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 5 with the boolean encoded as an int, 1 for true and 0 for false.
     */
    @Override
    public final void setFlag(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(5, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 61 with a nullable FrequencyPoint written as a typed object.
     */
    @Override
    public final void setFrequencyPoint(FrequencyPoint frequencyPoint) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(frequencyPoint, 0);
                remote.transact(61, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 42 with one boolean encoded as 1 or 0.
     */
    @Override
    public final void setHold(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(42, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 103 with a nullable ImageEncryptMode as its only argument.
     */
    @Override
    public final void setImageEncryptMode(ImageEncryptMode imageEncryptMode) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(imageEncryptMode, 0);
                remote.transact(103, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 94 with a nullable ImageTransFrequencyBand. setBand sends the same type under
     * code 104 but declares RemoteException instead of using rethrow. Both marshal the argument
     * identically.
     */
    @Override
    public final void setImageFrequencyBand(ImageTransFrequencyBand imageTransFrequencyBand) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(imageTransFrequencyBand, 0);
                remote.transact(94, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 101 with one ImageTransIP written through writeTypedObject. A null value reaches
     * the service as null.
     */
    @Override
    public final void setImageIp(ImageTransIP imageTransIP) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(imageTransIP, 0);
                remote.transact(101, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 92 with a nullable ImageTransMode as its only argument.
     */
    @Override
    public final void setImageTransMode(ImageTransMode imageTransMode) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(imageTransMode, 0);
                remote.transact(92, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 69 with a boolean encoded as an int, for example false becomes 0.
     */
    @Override
    public final void setInvert(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(69, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 48 with the boolean as 1 or 0.
     */
    @Override
    public final void setLedEnabled(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(48, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 75 with a length-prefixed list of typed objects. For a two-element list the
     * payload after the descriptor is the int 2, then each element in index order as a typed
     * object. The list is a raw ArrayList, so element types are checked only at the Parcelable
     * cast.
     */
    @Override
    public final void setList(ArrayList arrayList) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                // A null list is written as size -1
                if (arrayList == null) {
                    parcel.writeInt(-1);
                } else {
                    // The size is read once and used both as the written count and as the loop
                    // bound. The count in the parcel and the number of elements written therefore
                    // agree for this snapshot of the list.
                    int size = arrayList.size();
                    parcel.writeInt(size);
                    for (int i = 0; i < size; i++) {
                        Object obj = arrayList.get(i);
                        // An element that does not implement Parcelable throws ClassCastException
                        // here. That happens after part of the payload is written and before
                        // transact, so nothing is sent, and the exception leaves through rethrow.
                        Parcelable item = (Parcelable) obj;
                        // A null element is accepted and written as the 0 marker. The stub can
                        // thus tell an empty slot from a present value without the count changing.
                        parcel.writeTypedObject(item, 0);
                    }
                }
                remote.transact(75, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 82 with the int written unchanged. Any range checking is left to the service,
     * since no bounds are applied here.
     */
    @Override
    public final void setLevel(int level) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(level);
                remote.transact(82, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 9 with the boolean as an int, 1 for true and 0 for false.
     */
    @Override
    public final void setLock(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(9, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 68 with a nullable MultiInterconnection written as a typed object.
     */
    @Override
    public final void setMultiInterconnection(MultiInterconnection multiInterconnection) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(multiInterconnection, 0);
                remote.transact(68, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 112 with a String followed by the boolean as 1 or 0. writeString accepts null and
     * encodes it so the stub reads back null, and the string must precede the int to match the
     * stub's read order.
     */
    @Override
    public final void setNamedFlag(String str, boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeString(str);
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(112, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 119 with a single boolean encoded as an int.
     */
    @Override
    public final void setOption(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(119, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 66 with one nullable RcOutputMode.
     */
    @Override
    public final void setOutputMode(RcOutputMode rcOutputMode) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(rcOutputMode, 0);
                remote.transact(66, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 73 with a nullable RCPhysicsEntity alone. setChannelEntity sends the same type as
     * its second argument, paired with a channel.
     */
    @Override
    public final void setPhysicsEntity(RCPhysicsEntity rCPhysicsEntity) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(rCPhysicsEntity, 0);
                remote.transact(73, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 46 with a nullable PWMMapInfo written through writeTypedObject with flags 0.
     */
    @Override
    public final void setPwmMap(PWMMapInfo pWMMapInfo) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(pWMMapInfo, 0);
                remote.transact(46, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 110 with the int passed through unchanged. Negative values are not rejected here
     * and are marshalled as is.
     */
    @Override
    public final void setPower(int n) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(n);
                remote.transact(110, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 49 with a nullable OOCProtectInfo as its only argument.
     */
    @Override
    public final void setProtectInfo(OOCProtectInfo oOCProtectInfo) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(oOCProtectInfo, 0);
                remote.transact(49, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 86 with a single nullable RCChannel. setRcChannelEnabled sends the same channel
     * type under code 20, followed by a boolean.
     */
    @Override
    public final void setRcChannel(RCChannel rCChannel) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(rCChannel, 0);
                remote.transact(86, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 20 with an RCChannel typed object first and then the boolean as 1 or 0. The stub
     * expects the channel marker and body before the int, so the write order is fixed.
     */
    @Override
    public final void setRcChannelEnabled(RCChannel rCChannel, boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(rCChannel, 0);
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(20, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 51 with one nullable ReceiverChannel.
     */
    @Override
    public final void setReceiverChannel(ReceiverChannel receiverChannel) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(receiverChannel, 0);
                remote.transact(51, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 120 with the boolean as an int.
     */
    @Override
    public final void setReverse(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(120, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 81 with a nullable ExternalSdkConnectType written as a typed object.
     */
    @Override
    public final void setSdkConnectType(ExternalSdkConnectType externalSdkConnectType) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(externalSdkConnectType, 0);
                remote.transact(81, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 8 with one nullable StickMode.
     */
    @Override
    public final void setStickMode(StickMode stickMode) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(stickMode, 0);
                remote.transact(8, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 26 with a nullable StrokeInfo as its only argument.
     */
    @Override
    public final void setStroke(StrokeInfo strokeInfo) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(strokeInfo, 0);
                remote.transact(26, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 77 with the boolean encoded as 1 or 0.
     */
    @Override
    public final void setSyncEnabled(boolean enabled) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(enabled ? 1 : 0);
                remote.transact(77, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 32 with a nullable DataTransferType. This is the third of the three methods that
     * send that type alone, alongside codes 28 and 30.
     */
    @Override
    public final void setTransferType(DataTransferType dataTransferType) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(dataTransferType, 0);
                remote.transact(32, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 79 with one nullable USBaPortConnect.
     */
    @Override
    public final void setUsbPortConnect(USBaPortConnect uSBaPortConnect) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(uSBaPortConnect, 0);
                remote.transact(79, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 59 with the int argument as is. No clamping happens on this side of the binder.
     */
    @Override
    public final void setVolume(int n) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeInt(n);
                remote.transact(59, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 57 with a nullable WirelessMode as its only argument.
     */
    @Override
    public final void setWirelessMode(WirelessMode wirelessMode) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                parcel.writeTypedObject(wirelessMode, 0);
                remote.transact(57, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 47 with no arguments beyond the descriptor. It is distinct from setAutoTest,
     * which sends code 116 with a boolean.
     */
    @Override
    public final void startAutoTest() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(47, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 114 with an empty payload and blocks until the service replies.
     */
    @Override
    public final void startBinding() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(114, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 36 with no arguments. stopCalibration uses code 72, so the two calls differ only
     * in their code.
     */
    @Override
    public final void startCalibration() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(36, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 45 with only the descriptor. Its counterpart stopCheck sends code 24.
     */
    @Override
    public final void startCheck() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(45, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 16 with an empty payload. stopFrequencyScan sends code 15.
     */
    @Override
    public final void startFrequencyScan() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(16, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 58 with no arguments and returns once the service has replied without an
     * exception.
     */
    @Override
    public final void startLink() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(58, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 76 with an empty payload. pauseMonitor (27) and resumeMonitor (18) use their own
     * codes with the same empty layout.
     */
    @Override
    public final void startMonitor() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(76, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 43 with no arguments. startPairingMode sends code 80 and resetPairing sends code
     * 78, each with an empty payload.
     */
    @Override
    public final void startPairing() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(43, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 80 with only the descriptor in the request.
     */
    @Override
    public final void startPairingMode() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(80, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 17 with no arguments. stopRecording sends code 54.
     */
    @Override
    public final void startRecording() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(17, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 65 with an empty payload. stopScan sends code 4.
     */
    @Override
    public final void startScan() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(65, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 71 with no arguments. Despite its name, it does not start an Android Service
     * locally; it only performs the binder transaction.
     */
    @Override
    public final void startService() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(71, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 39 with an empty payload. It is separate from setSyncEnabled, which sends code 77
     * with a boolean.
     */
    @Override
    public final void startSync() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(39, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 91 with no arguments. stopTest sends code 98 and resetTest sends code 60.
     */
    @Override
    public final void startTest() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(91, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 10 with only the descriptor. pauseTransfer (85), resumeTransfer (34) and
     * stopTransfer (95) follow the same empty layout.
     */
    @Override
    public final void startTransfer() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(10, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 41 with no arguments. startBinding uses code 114.
     */
    @Override
    public final void stopBinding() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(41, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 72 with an empty payload.
     */
    @Override
    public final void stopCalibration() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(72, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 24 with no arguments beyond the descriptor.
     */
    @Override
    public final void stopCheck() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(24, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 15 with an empty payload.
     */
    @Override
    public final void stopFrequencyScan() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(15, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 13 with no arguments. startLink uses code 58.
     */
    @Override
    public final void stopLink() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(13, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 54 with only the descriptor written.
     */
    @Override
    public final void stopRecording() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(54, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 4 with an empty payload.
     */
    @Override
    public final void stopScan() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(4, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 44 with no arguments. It only issues the transaction and does not unbind or clear
     * the remote field.
     */
    @Override
    public final void stopService() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(44, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 98 with an empty payload.
     */
    @Override
    public final void stopTest() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(98, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 95 with no arguments.
     */
    @Override
    public final void stopTransfer() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(95, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 11 with no arguments. startUpgrade uses code 52 and cancelUpgrade uses code 7, so
     * each of the three has a distinct handler.
     */
    @Override
    public final void stopUpgrade() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(11, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 67 with an empty payload. Any result would have to come back through some other
     * channel, because nothing beyond the exception header is read from the reply.
     */
    @Override
    public final void checkFirmware() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(67, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 7 with only the descriptor.
     */
    @Override
    public final void cancelUpgrade() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(7, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 12 with no arguments.
     */
    @Override
    public final void clearLog() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(12, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 96 with an empty payload. It is separate from setProtectInfo, which sends an
     * OOCProtectInfo under code 49.
     */
    @Override
    public final void clearProtect() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(96, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 50 with no arguments. Once it returns, the proxy can still send further
     * transactions, since the remote field is left unchanged.
     */
    @Override
    public final void closeConnection() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(50, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 56 with an empty payload. openPort sends code 109.
     */
    @Override
    public final void closePort() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(56, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 6 with no arguments. enableLink sends code 70.
     */
    @Override
    public final void disableLink() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(6, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 70 with only the descriptor.
     */
    @Override
    public final void enableLink() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(70, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 117 with an empty payload. Like every call here, it waits for the service's reply
     * before returning.
     */
    @Override
    public final void flush() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(117, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 99 with no arguments. saveSettings sends code 100.
     */
    @Override
    public final void loadSettings() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(99, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 109 with an empty payload.
     */
    @Override
    public final void openPort() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(109, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 27 with no arguments.
     */
    @Override
    public final void pauseMonitor() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(27, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 85 with an empty payload.
     */
    @Override
    public final void pauseTransfer() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(85, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 107 with no arguments. powerOn sends code 3.
     */
    @Override
    public final void powerOff() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(107, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 3 with only the descriptor.
     */
    @Override
    public final void powerOn() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(3, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 21 with an empty payload. No version is returned by this method, because the
     * reply is read only for a possible exception.
     */
    @Override
    public final void queryVersion() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(21, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 63 with no arguments. refreshInfo uses code 102.
     */
    @Override
    public final void refresh() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(63, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 102 with an empty payload.
     */
    @Override
    public final void refreshInfo() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(102, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 83 with no arguments. It is separate from setLock, which sends code 9 with a
     * boolean.
     */
    @Override
    public final void unlock() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(83, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 52 with only the descriptor.
     */
    @Override
    public final void startUpgrade() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(52, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 38 with an empty payload.
     */
    @Override
    public final void requestReset() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(38, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 74 with no arguments. Nothing beyond the exception header is read back, so any
     * status has to reach the caller some other way.
     */
    @Override
    public final void requestStatus() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(74, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 93 with an empty payload.
     */
    @Override
    public final void resetDefaults() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(93, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 105 with no arguments.
     */
    @Override
    public final void resetSticks() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(105, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 60 with only the descriptor.
     */
    @Override
    public final void resetTest() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(60, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 113 with an empty payload. The proxy keeps using the same remote binder
     * afterwards, so a restart that replaces the service's binder would require reassigning the
     * field.
     */
    @Override
    public final void restartService() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(113, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 18 with no arguments.
     */
    @Override
    public final void resumeMonitor() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(18, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 34 with an empty payload.
     */
    @Override
    public final void resumeTransfer() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(34, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 100 with no arguments.
     */
    @Override
    public final void saveSettings() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(100, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends code 40 with only the descriptor in the request.
     */
    @Override
    public final void scanNetwork() {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
                remote.transact(40, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the wrapped binder itself, so identity checks and death notifications made through
     * asBinder act on the service's binder, not on this proxy.
     */
    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Registers a callback by sending its binder under code 1. Like setBand, it declares
     * RemoteException and skips the rethrow wrapper, so binder failures surface as a checked
     * exception.
     */
    @Override
    public final void registerCallback(RemoteCallback remoteCallback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("biz.selrevio.pilot.rcuservice.IRemoteControl");
            // writeStrongInterface writes the callback's asBinder result, or a null binder when
            // the callback is null. The service receives a reference through which it can call
            // back into this process.
            parcel.writeStrongInterface(remoteCallback);
            remote.transact(1, parcel, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast lets the compiler treat T as RuntimeException at each call site, so a
        // checked RemoteException passes through without a throws clause. The method never returns
        // normally. Its RuntimeException return type exists only so callers can write throw
        // rethrow(...) and end the method.
        throw (T) throwable;
    }
}
