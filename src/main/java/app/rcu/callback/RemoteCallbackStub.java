/*
 * Receives callback transactions sent over Binder and turns each one into a method call on the
 * controller. onTransact checks the interface token for ordinary call codes and picks a branch by
 * transaction code. Each branch reads its arguments from the incoming parcel in wire order, calls
 * the matching controller method and writes an empty success reply. The code numbers and the read
 * order of every branch form the contract with the sending side, so both must change together. The
 * interface query code answers with the descriptor, and any unlisted code goes to the Binder base
 * class.
 */
package app.rcu.callback;

import android.os.Binder;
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
import biz.selrevio.protocol.bu.rcu.MultiAirUnitStatusParams;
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

import app.rcu.RcuServiceController;

/**
 * Every dispatching branch casts this to RcuServiceController, so a concrete subclass must be an
 * RcuServiceController. Any other subclass fails with ClassCastException the first time such a
 * code arrives. Because the stub is a Binder itself, the object can be handed to the remote side
 * directly as the callback endpoint.
 */
public abstract class RemoteCallbackStub extends Binder implements RemoteCallback {

    /**
     * Returns the object itself because the stub is the Binder. The method is final, so a subclass
     * cannot hand out an endpoint other than the one whose onTransact runs.
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * For calls from another process this runs on a Binder pool thread, so handlers run off the
     * main thread unless they pass the work on. Parcel reads are positional: each branch must read
     * exactly what the sender wrote, in the same order, because a missing or extra read shifts
     * every later value. Returning true marks the transaction as handled.
     */
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // The range 1 to 16777215 is FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION, the
        // application call codes. System codes such as the interface query fall outside it and
        // skip the token check.
        if (code >= 1 && code <= 16777215) {
            // Reads the token the sender wrote first and throws SecurityException if it differs
            // from this descriptor. A parcel meant for another interface is therefore rejected
            // before any argument is read.
            parcel.enforceInterface("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
        }
        // Only the code value selects a branch, and the order of the cases has no effect. A new
        // callback needs an unused code that is added both here and on the sending side.
        switch (code) {
            // Booleans travel as ints. Any nonzero value, for example 2, reads as true, and only 0
            // reads as false.
            case 1:
                ((RcuServiceController) this).onReceiverConnectChanged(parcel.readInt() != 0);
                // writeNoException puts the success status header at the start of the reply. The
                // calling proxy reads it with readException, and no branch here writes a return
                // value after it.
                reply.writeNoException();
                break;
            // readTypedObject first reads a presence marker. A 0 marker yields null, so handlers
            // must accept null; otherwise the type's CREATOR builds the object from the bytes that
            // follow.
            case 2:
                ((RcuServiceController) this).onMultiInterconnectionReportChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport.CREATOR)
                );
                reply.writeNoException();
                break;
            case 3:
                ((RcuServiceController) this).onRelayLinkInfo(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.RelayLinkInfo.CREATOR)
                );
                reply.writeNoException();
                break;
            case 4:
                ((RcuServiceController) this).onBindingStateChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.BindingState.CREATOR)
                );
                reply.writeNoException();
                break;
            case 5:
                ((RcuServiceController) this).onStickCalibrationStepChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.CalibrationStep.CREATOR)
                );
                reply.writeNoException();
                break;
            // Codes 5 and 6 carry the same CalibrationStep type but reach different handlers, so
            // only the code tells whether a step belongs to the sticks or to the dial wheel.
            case 6:
                ((RcuServiceController) this).onDialWheelCalibrationStepChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.CalibrationStep.CREATOR)
                );
                reply.writeNoException();
                break;
            // createTypedArrayList reads a length first. A length of -1 produces null rather than
            // a list, and a length of 0 produces an empty list.
            case 7:
                ((RcuServiceController) this).onChannelValuesChanged(parcel.createTypedArrayList(biz.selrevio.protocol.bu.rcu.ChannelValue.CREATOR));
                reply.writeNoException();
                break;
            // Same payload as code 7, but routed to setChannelValues instead of the change
            // notification. The data decodes the same way under both codes, so swapping them would
            // call the wrong handler without any error.
            case 8:
                ((RcuServiceController) this).setChannelValues(parcel.createTypedArrayList(biz.selrevio.protocol.bu.rcu.ChannelValue.CREATOR));
                reply.writeNoException();
                break;
            case 9:
                ((RcuServiceController) this).onLinkInfoChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.LinkInfo.CREATOR)
                );
                reply.writeNoException();
                break;
            case 10:
                ((RcuServiceController) this).onAutoFrequencyInfoChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo.CREATOR)
                );
                reply.writeNoException();
                break;
            // Code 11 carries the same BindingState as code 4 but calls setBindingState rather
            // than onBindingStateChanged.
            case 11:
                ((RcuServiceController) this).setBindingState(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.BindingState.CREATOR)
                );
                reply.writeNoException();
                break;
            case 12:
                ((RcuServiceController) this).onMultiAirUnitModeStatusChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.MultiAirUnitModeStatus.CREATOR)
                );
                reply.writeNoException();
                break;
            case 13:
                ((RcuServiceController) this).onTransFileProgressChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.TransFileProgress.CREATOR)
                );
                reply.writeNoException();
                break;
            case 14:
                ((RcuServiceController) this).onSystemLedStatusChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.SystemLedStatus.CREATOR)
                );
                reply.writeNoException();
                break;
            case 15:
                ((RcuServiceController) this).onStickModeChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.StickMode.CREATOR)
                );
                reply.writeNoException();
                break;
            case 16:
                final RCChannelRevers revers = parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.RCChannelRevers.CREATOR);
                reply.writeNoException();
                break;
            // The reverse settings arrive as one list per call, so the handler gets every entry
            // the sender wrote in that transaction.
            case 17:
                ((RcuServiceController) this).onChannelReversListChanged(parcel.createTypedArrayList(biz.selrevio.protocol.bu.rcu.RCChannelRevers.CREATOR));
                reply.writeNoException();
                break;
            case 18:
                final ChannelPhysicsEntityMap entityMap = parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.ChannelPhysicsEntityMap.CREATOR);
                reply.writeNoException();
                break;
            case 19:
                ((RcuServiceController) this).onChannelPhysicsEntityMapsChanged(parcel.createTypedArrayList(biz.selrevio.protocol.bu.rcu.ChannelPhysicsEntityMap.CREATOR));
                reply.writeNoException();
                break;
            case 20:
                final StrokeInfo strokeInfo = parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.StrokeInfo.CREATOR);
                reply.writeNoException();
                break;
            case 21:
                ((RcuServiceController) this).onStrokeInfoListChanged(parcel.createTypedArrayList(biz.selrevio.protocol.bu.rcu.StrokeInfo.CREATOR));
                reply.writeNoException();
                break;
            case 22:
                ((RcuServiceController) this).onConnectTypeChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.ConnectType.CREATOR)
                );
                reply.writeNoException();
                break;
            // Codes 8, 11, 23, 35 and 70 call set-style methods on the controller rather than
            // on-style notifications. Code 75 calls dispatchRcuDebugData.
            case 23:
                ((RcuServiceController) this).setDialWheelEnabled(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 24:
                ((RcuServiceController) this).onBaudRateChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.BaudRate.CREATOR)
                );
                reply.writeNoException();
                break;
            case 25:
                ((RcuServiceController) this).onBaudRateEnabledChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 26:
                ((RcuServiceController) this).onDroneTypeChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.DroneType.CREATOR)
                );
                reply.writeNoException();
                break;
            case 27:
                parcel.readInt();
                reply.writeNoException();
                break;
            case 28:
                ((RcuServiceController) this).onDialWheelAutoCenterInfosChanged(
                    parcel.createTypedArrayList(biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo.CREATOR)
                );
                reply.writeNoException();
                break;
            case 29:
                ((RcuServiceController) this).onButtonModeInfosChanged(
                    parcel.createTypedArrayList(biz.selrevio.protocol.bu.rcu.RCButtonModeInfo.CREATOR)
                );
                reply.writeNoException();
                break;
            case 30:
                ((RcuServiceController) this).onDeviceInfoChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.DeviceInfo.CREATOR)
                );
                reply.writeNoException();
                break;
            case 31:
                ((RcuServiceController) this).onPwmMapInfosChanged(
                    parcel.createTypedArrayList(biz.selrevio.protocol.bu.rcu.PWMMapInfo.CREATOR)
                );
                reply.writeNoException();
                break;
            // The flag is read into a local because Java evaluates arguments left to right.
            // Reading it inline as the second argument would consume the list bytes first and then
            // decode the flag from whatever follows. For example, a wire of flag 1 followed by a
            // two-entry list gives the handler that two-entry list and true. The braces limit the
            // scope of the local to this case.
            case 32: {
                // the flag precedes the list on the wire but is passed last
                boolean enabled = parcel.readInt() != 0;
                ((RcuServiceController) this).onOocProtectInfosChanged(
                    parcel.createTypedArrayList(biz.selrevio.protocol.bu.rcu.OOCProtectInfo.CREATOR),
                    enabled
                );
                reply.writeNoException();
                break;
            }
            case 33:
                ((RcuServiceController) this).onReceiverChannelChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.ReceiverChannel.CREATOR)
                );
                reply.writeNoException();
                break;
            // Codes 34 and 35 carry the same Channel15Mode. Code 34 calls onChannel15ModeChanged
            // and code 35 calls setChannel15Mode.
            case 34:
                ((RcuServiceController) this).onChannel15ModeChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.Channel15Mode.CREATOR)
                );
                reply.writeNoException();
                break;
            case 35:
                ((RcuServiceController) this).setChannel15Mode(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.Channel15Mode.CREATOR)
                );
                reply.writeNoException();
                break;
            case 36:
                ((RcuServiceController) this).onWirelessModeInfoChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.WirelessModeInfo.CREATOR)
                );
                reply.writeNoException();
                break;
            // The wireless value arrives as a raw int and is passed on unchanged, with no range
            // check here.
            case 37:
                ((RcuServiceController) this).onWirelessValueChanged(parcel.readInt());
                reply.writeNoException();
                break;
            case 38:
                ((RcuServiceController) this).onFrequencyPointChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.FrequencyPoint.CREATOR)
                );
                reply.writeNoException();
                break;
            case 39:
                ((RcuServiceController) this).onRcOutputModeChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.RcOutputMode.CREATOR)
                );
                reply.writeNoException();
                break;
            case 40:
                ((RcuServiceController) this).onMultiInterconnectionChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.MultiInterconnection.CREATOR)
                );
                reply.writeNoException();
                break;
            case 41:
                ((RcuServiceController) this).onMultiInterconnectionEnabledChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 42:
                ((RcuServiceController) this).onPhysicsEntityChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.RCPhysicsEntity.CREATOR)
                );
                reply.writeNoException();
                break;
            case 43:
                ((RcuServiceController) this).onChannelControlledModesChanged(
                    parcel.createTypedArrayList(biz.selrevio.protocol.bu.rcu.ChannelControlledMode.CREATOR)
                );
                reply.writeNoException();
                break;
            case 44:
                ((RcuServiceController) this).onChannelControlEnabledChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 45:
                ((RcuServiceController) this).onChannelControlLockChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 46:
                ((RcuServiceController) this).onUsbPortConnectChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.USBaPortConnect.CREATOR)
                );
                reply.writeNoException();
                break;
            case 47:
                ((RcuServiceController) this).onUsbPortEnabledChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 48:
                ((RcuServiceController) this).onExternalSdkConnectTypeChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType.CREATOR)
                );
                reply.writeNoException();
                break;
            case 49:
                ((RcuServiceController) this).onHardwareVariantChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.HardwareVariant.CREATOR)
                );
                reply.writeNoException();
                break;
            case 50:
                ((RcuServiceController) this).onHardwareVariantFlagChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 51:
                ((RcuServiceController) this).onAirPlaneModeDataChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.AirPlaneModeData.CREATOR)
                );
                reply.writeNoException();
                break;
            case 52:
                ((RcuServiceController) this).onAirPlaneModeEnabledChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 53:
                ((RcuServiceController) this).onRcChannelChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.RCChannel.CREATOR)
                );
                reply.writeNoException();
                break;
            case 54:
                final MultiAirUnitModeStatus status = parcel.readTypedObject(MultiAirUnitModeStatus.CREATOR);
                reply.writeNoException();
                break;
            case 55:
                final java.util.ArrayList arrayList = parcel.createTypedArrayList(MultiAirUnitStatusParams.CREATOR);
                reply.writeNoException();
                break;
            // Codes 56 to 58 cover image transmission: a mode object and two separate flags, each
            // arriving as its own transaction. Nothing here ties the three together or orders
            // them.
            case 56:
                final ImageTransMode mode = parcel.readTypedObject(ImageTransMode.CREATOR);
                ((RcuServiceController) this).onImageTransModeChanged(mode);
                reply.writeNoException();
                break;
            case 57:
                ((RcuServiceController) this).onImageTransEnabledChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 58:
                ((RcuServiceController) this).onImageTransAutoChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 59:
                ((RcuServiceController) this).onDownBandWidthChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.DownBandWidth.CREATOR)
                );
                reply.writeNoException();
                break;
            case 60:
                ((RcuServiceController) this).onDownBandWidthAutoChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 61:
                ((RcuServiceController) this).onImageTransFrequencyBandChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand.CREATOR)
                );
                reply.writeNoException();
                break;
            case 62:
                ((RcuServiceController) this).onImageTransIpChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.ImageTransIP.CREATOR)
                );
                reply.writeNoException();
                break;
            case 63:
                ((RcuServiceController) this).onImageTransIpEnabledChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            // Codes 64 to 66 split encryption into a mode object, an enabled flag and a key state.
            // Code 66 carries the key state only as a boolean.
            case 64:
                ((RcuServiceController) this).onImageEncryptModeChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.ImageEncryptMode.CREATOR)
                );
                reply.writeNoException();
                break;
            case 65:
                ((RcuServiceController) this).onImageEncryptEnabledChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 66:
                ((RcuServiceController) this).onImageEncryptKeyStateChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 67:
                ((RcuServiceController) this).onImageTransChannelAdaptionChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption.CREATOR)
                );
                reply.writeNoException();
                break;
            case 68:
                ((RcuServiceController) this).onChannelAdaptionEnabledChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 69:
                ((RcuServiceController) this).onChannelAdaptionStateChanged(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 70:
                ((RcuServiceController) this).setStickEnabled(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            case 71:
                ((RcuServiceController) this).onDeviceUniqueInfoChanged(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.DeviceUniqueInfo.CREATOR)
                );
                reply.writeNoException();
                break;
            case 72:
                final DeviceVersionInfo deviceVersionInfo = parcel.readTypedObject(DeviceVersionInfo.CREATOR);
                reply.writeNoException();
                break;
            case 73:
                parcel.readString();
                parcel.readInt();
                reply.writeNoException();
                break;
            // The three booleans are read in order, and Java's left-to-right argument evaluation
            // maps the first int written to the first parameter. Reordering the arguments would
            // change their meaning. For example, ints 1, 0, 5 arrive as true, false, true.
            case 74:
                ((RcuServiceController) this).onConnectionStatusChanged(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                );
                reply.writeNoException();
                break;
            // Debug data goes to dispatchRcuDebugData. Like the other typed objects, it is null
            // when the sender wrote a 0 marker.
            case 75:
                ((RcuServiceController) this).dispatchRcuDebugData(
                    parcel.readTypedObject(biz.selrevio.protocol.bu.rcu.RcuDebugData.CREATOR)
                );
                reply.writeNoException();
                break;
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, which lies outside the checked range
            // and carries no token. The reply holds the descriptor string alone, with no status
            // header, and this is how a caller checks the interface name.
            case 1598968902:
                reply.writeString("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
                break;
            // Any code not listed here, for example 76, goes to Binder.onTransact. That method
            // handles the remaining system codes and returns false for unknown ones, so the caller
            // sees the transaction as not handled.
            default:
                return super.onTransact(code, parcel, reply, flags);
        }
        return true;
    }
}
