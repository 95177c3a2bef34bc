/*
 * Receives Binder transactions for the remote-control service interface and turns each numbered
 * call into a method call on the service implementation. onTransact checks the interface token for
 * ordinary call codes and reads the arguments from the request parcel in the order the sender
 * wrote them. It then casts itself to RemoteControlImpl, invokes the matching method and writes a
 * reply that carries only the no-exception marker. Callback binders are resolved to an in-process
 * object or wrapped in a RemoteCallbackProxy before being registered or unregistered. The block of
 * final methods at the end maps several dispatch names onto IRemoteControl methods, so some
 * transaction codes reach their implementation through one extra call.
 */
package biz.selrevio.pilot.rcuservice;

import android.os.Binder;

import app.rcu.callback.RemoteCallback;
import app.rcu.callback.RemoteCallbackProxy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import util.ParcelUtils;

/**
 * Every dispatch case casts this to RemoteControlImpl, so a subclass that is not a
 * RemoteControlImpl throws ClassCastException on the first call it receives. The casts also let
 * cases reach implementation fields such as callbackList, pendingJob and coroutineScope directly.
 */
public abstract class RemoteControlStub extends Binder implements IRemoteControl {
  public static final int NO_FLAGS = 0;

  /**
   * i4 is the transaction code, parcel the request, parcel2 the reply and i5 the call flags. Each
   * code handled here returns true after writing its reply. Any other code is handed to Binder's
   * default handling, whose result is returned.
   */
  @Override
  public final boolean onTransact(int i4, android.os.Parcel parcel, android.os.Parcel parcel2, int i5) throws android.os.RemoteException {
    // Only ordinary call codes, 1 through 16777215, must carry the caller's interface token. The
    // interface query handled at the end of the switch lies outside that range, so it is answered
    // without any token being read.
    if (i4 >= 1 && i4 <= 16777215) {
      // Throws SecurityException when the request was written for a different descriptor. It also
      // moves the read position past the token, so the argument reads in the cases below start at
      // the first real argument.
      parcel.enforceInterface("biz.selrevio.pilot.rcuservice.IRemoteControl");
    }
    // Each case must read its arguments in exactly the order and types the sending side wrote
    // them. Parcels carry no field names, so one wrong read shifts every later read in the same
    // case.
    switch (i4) {
      case 1: {
        android.os.IBinder strongBinder = parcel.readStrongBinder();
        RemoteCallback remoteCallback = null;
        // When the caller sent no binder, remoteCallback stays null, and registerCallback is
        // called with null unchanged.
        if (strongBinder != null) {
          // queryLocalInterface returns the attached object only when the callback lives in this
          // process. For a binder from another process it returns null, and the else branch wraps
          // the binder instead.
          android.os.IInterface localInterface = strongBinder.queryLocalInterface("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
          // The instanceof test means that a local interface registered under this descriptor but
          // not implementing RemoteCallback is treated like a remote binder and wrapped.
          if (localInterface != null && localInterface instanceof RemoteCallback) {
            remoteCallback = (RemoteCallback) localInterface;
          } else {
            // The proxy is built empty and receives its target binder through a direct field
            // assignment. Calls made on the callback are then sent through strongBinder.
            RemoteCallbackProxy proxy = new RemoteCallbackProxy();
            remoteCallback = proxy;
            proxy.remote = strongBinder;
          }
        }
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).registerCallback(remoteCallback);
        // The success marker is written only after registerCallback has returned, so a blocking
        // client call completes only once registration has run.
        parcel2.writeNoException();
        // Returning true tells Binder that this code was handled and the reply parcel is complete.
        return true;
      }
      // Decodes the callback binder exactly as case 1 does: in-process objects are used directly,
      // and remote binders are wrapped in a new RemoteCallbackProxy.
      case 2: {
        android.os.IBinder strongBinder = parcel.readStrongBinder();
        RemoteCallback remoteCallback = null;
        if (strongBinder != null) {
          android.os.IInterface localInterface = strongBinder.queryLocalInterface("biz.selrevio.pilot.rcuservice.callback.IRemoteCallback");
          if (localInterface != null && localInterface instanceof RemoteCallback) {
            remoteCallback = (RemoteCallback) localInterface;
          } else {
            RemoteCallbackProxy proxy = new RemoteCallbackProxy();
            remoteCallback = proxy;
            proxy.remote = strongBinder;
          }
        }
        // Unlike case 1, this case does not call an implementation method. It works directly on
        // the implementation's callbackList field.
        biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl remoteControlImpl2 = (biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this;
        // A null callback skips the unregister call entirely, so sending no binder is a no-op that
        // still gets a success reply.
        if (remoteCallback != null) {
          remoteControlImpl2.callbackList.unregister(remoteCallback);
        }
        parcel2.writeNoException();
        return true;
      }
      // Commands without arguments, such as this one, read nothing after the token and only
      // forward the call. Their reply holds just the no-exception marker.
      case 3:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).powerOn();
        parcel2.writeNoException();
        return true;
      case 4:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).stopScan();
        parcel2.writeNoException();
        return true;
      case 5:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setFlag(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 6:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).disableLink();
        parcel2.writeNoException();
        return true;
      case 7:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).cancelUpgrade();
        parcel2.writeNoException();
        return true;
      // Parcelable arguments are read with ParcelUtils.readTypedObject and the type's CREATOR. The
      // result is cast and passed straight to the implementation, with no null check in this case.
      case 8:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setStickMode((biz.selrevio.protocol.bu.rcu.StickMode) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.StickMode.CREATOR));
        parcel2.writeNoException();
        return true;
      case 9:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setLock(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 10:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryStickMode();
        parcel2.writeNoException();
        return true;
      case 11:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).stopUpgrade();
        parcel2.writeNoException();
        return true;
      case 12:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).clearLog();
        parcel2.writeNoException();
        return true;
      case 13:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryEnabledFlag();
        parcel2.writeNoException();
        return true;
      case 14:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setEnabledFlag(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 15:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).stopFrequencyScan();
        parcel2.writeNoException();
        return true;
      case 16:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).startFrequencyScan();
        parcel2.writeNoException();
        return true;
      // As in case 13, the call's result is not written to the reply. Only the no-exception marker
      // goes back.
      case 17:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryChannelData();
        parcel2.writeNoException();
        return true;
      case 18:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryChannelConfig();
        parcel2.writeNoException();
        return true;
      case 19:
        // The channel is read into a local first so that Intrinsics.checkNotNullParameter can
        // reject a null channel by throwing before anything is launched. Cases 22, 25 and 33
        // follow the same pattern.
        biz.selrevio.protocol.bu.rcu.RCChannel rCChannel = (biz.selrevio.protocol.bu.rcu.RCChannel) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RCChannel.CREATOR);
        biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl remoteControlImpl9 = (biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this;
        Intrinsics.checkNotNullParameter(rCChannel, "channel");
        remoteControlImpl9.launchChannelReversQuery(rCChannel);
        parcel2.writeNoException();
        return true;
      case 20:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setRcChannelEnabled((biz.selrevio.protocol.bu.rcu.RCChannel) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RCChannel.CREATOR), parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 21:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryVersion();
        parcel2.writeNoException();
        return true;
      case 22:
        biz.selrevio.protocol.bu.rcu.RCChannel rCChannel2 = (biz.selrevio.protocol.bu.rcu.RCChannel) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RCChannel.CREATOR);
        biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl remoteControlImpl10 = (biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this;
        Intrinsics.checkNotNullParameter(rCChannel2, "channel");
        remoteControlImpl10.launchReadPhysicsEntityMap(rCChannel2);
        parcel2.writeNoException();
        return true;
      case 23:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setChannelEntity((biz.selrevio.protocol.bu.rcu.RCChannel) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RCChannel.CREATOR), (biz.selrevio.protocol.bu.rcu.RCPhysicsEntity) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RCPhysicsEntity.CREATOR));
        parcel2.writeNoException();
        return true;
      case 24:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryChannelMapping();
        parcel2.writeNoException();
        return true;
      case 25:
        biz.selrevio.protocol.bu.rcu.RCChannel rCChannel3 = (biz.selrevio.protocol.bu.rcu.RCChannel) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RCChannel.CREATOR);
        biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl remoteControlImpl12 = (biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this;
        Intrinsics.checkNotNullParameter(rCChannel3, "channel");
        remoteControlImpl12.launchFetchStrokeInfo(rCChannel3);
        parcel2.writeNoException();
        return true;
      case 26:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setStrokeInfo((biz.selrevio.protocol.bu.rcu.StrokeInfo) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.StrokeInfo.CREATOR));
        parcel2.writeNoException();
        return true;
      case 27:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryStrokeState();
        parcel2.writeNoException();
        return true;
      case 28:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryConnectType((biz.selrevio.protocol.bu.rcu.DataTransferType) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.DataTransferType.CREATOR));
        parcel2.writeNoException();
        return true;
      case 29:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setConnection((biz.selrevio.protocol.bu.rcu.ConnectType) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.ConnectType.CREATOR), (biz.selrevio.protocol.bu.rcu.DataTransferType) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.DataTransferType.CREATOR));
        parcel2.writeNoException();
        return true;
      case 30:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setDataTransferType((biz.selrevio.protocol.bu.rcu.DataTransferType) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.DataTransferType.CREATOR));
        parcel2.writeNoException();
        return true;
      case 31:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setBaudRate((biz.selrevio.protocol.bu.rcu.BaudRate) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.BaudRate.CREATOR), (biz.selrevio.protocol.bu.rcu.DataTransferType) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.DataTransferType.CREATOR));
        parcel2.writeNoException();
        return true;
      case 32:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setTransferType((biz.selrevio.protocol.bu.rcu.DataTransferType) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.DataTransferType.CREATOR));
        parcel2.writeNoException();
        return true;
      case 33:
        // Both objects are read before either null check, so the parcel is fully consumed even
        // when the call throws. droneType is checked before transferType, so when both are null
        // the error names droneType.
        biz.selrevio.protocol.bu.rcu.DroneType droneType = (biz.selrevio.protocol.bu.rcu.DroneType) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.DroneType.CREATOR);
        biz.selrevio.protocol.bu.rcu.DataTransferType dataTransferType = (biz.selrevio.protocol.bu.rcu.DataTransferType) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.DataTransferType.CREATOR);
        biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl remoteControlImpl16 = (biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this;
        Intrinsics.checkNotNullParameter(droneType, "droneType");
        Intrinsics.checkNotNullParameter(dataTransferType, "transferType");
        remoteControlImpl16.launchSetDataTransferDrone(droneType, dataTransferType);
        parcel2.writeNoException();
        return true;
      case 34:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryDroneType();
        parcel2.writeNoException();
        return true;
      case 35:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setDialWheelAutoCenter((biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo.CREATOR));
        parcel2.writeNoException();
        return true;
      case 36:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryDialWheelAutoCenter();
        parcel2.writeNoException();
        return true;
      case 37:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setButtonMode((biz.selrevio.protocol.bu.rcu.RCButtonType) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RCButtonType.CREATOR), (biz.selrevio.protocol.bu.rcu.RCButtonMode) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RCButtonMode.CREATOR));
        parcel2.writeNoException();
        return true;
      case 38:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryButtonModes();
        parcel2.writeNoException();
        return true;
      case 39:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).startSync();
        parcel2.writeNoException();
        return true;
      case 40:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).scanNetwork();
        parcel2.writeNoException();
        return true;
      case 41:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).stopBinding();
        parcel2.writeNoException();
        return true;
      case 42:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setHold(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 43:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryHold();
        parcel2.writeNoException();
        return true;
      case 44:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).stopService();
        parcel2.writeNoException();
        return true;
      case 45:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryPwmMap();
        parcel2.writeNoException();
        return true;
      case 46:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setPwmMap((biz.selrevio.protocol.bu.rcu.PWMMapInfo) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.PWMMapInfo.CREATOR));
        parcel2.writeNoException();
        return true;
      case 47:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).startAutoTest();
        parcel2.writeNoException();
        return true;
      case 48:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setProtectEnabled(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 49:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setOocProtectInfo((biz.selrevio.protocol.bu.rcu.OOCProtectInfo) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.OOCProtectInfo.CREATOR));
        parcel2.writeNoException();
        return true;
      case 50:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).closeConnection();
        parcel2.writeNoException();
        return true;
      case 51:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setReceiverChannel((biz.selrevio.protocol.bu.rcu.ReceiverChannel) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.ReceiverChannel.CREATOR));
        parcel2.writeNoException();
        return true;
      case 52:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).startUpgrade();
        parcel2.writeNoException();
        return true;
      case 53:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setChannel15ModeAlt((biz.selrevio.protocol.bu.rcu.Channel15Mode) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.Channel15Mode.CREATOR));
        parcel2.writeNoException();
        return true;
      case 54:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).stopRecording();
        parcel2.writeNoException();
        return true;
      case 55:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setChannel15Mode((biz.selrevio.protocol.bu.rcu.Channel15Mode) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.Channel15Mode.CREATOR));
        parcel2.writeNoException();
        return true;
      case 56:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryChannel15Mode();
        parcel2.writeNoException();
        return true;
      case 57:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setWirelessMode((biz.selrevio.protocol.bu.rcu.WirelessMode) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.WirelessMode.CREATOR));
        parcel2.writeNoException();
        return true;
      case 58:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryWirelessMode();
        parcel2.writeNoException();
        return true;
      case 59:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setWirelessLevel(parcel.readInt());
        parcel2.writeNoException();
        return true;
      case 60:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryFrequencyPoint();
        parcel2.writeNoException();
        return true;
      case 61:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setFrequencyPoint((biz.selrevio.protocol.bu.rcu.FrequencyPoint) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.FrequencyPoint.CREATOR));
        parcel2.writeNoException();
        return true;
      case 62:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setAutoPairing(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 63:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryAutoFrequencyState();
        parcel2.writeNoException();
        return true;
      case 64:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setAutoFrequencyState((biz.selrevio.protocol.bu.rcu.AutoFrequencyState) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.AutoFrequencyState.CREATOR));
        parcel2.writeNoException();
        return true;
      case 65:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryOutputMode();
        parcel2.writeNoException();
        return true;
      case 66:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setOutputMode((biz.selrevio.protocol.bu.rcu.RcOutputMode) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RcOutputMode.CREATOR));
        parcel2.writeNoException();
        return true;
      case 67:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).checkFirmware();
        parcel2.writeNoException();
        return true;
      case 68:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setMultiInterconnection((biz.selrevio.protocol.bu.rcu.MultiInterconnection) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.MultiInterconnection.CREATOR));
        parcel2.writeNoException();
        return true;
      case 69:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setInvert(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 70:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).enableLink();
        parcel2.writeNoException();
        return true;
      case 71:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).startService();
        parcel2.writeNoException();
        return true;
      case 72:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryPhysicsEntity();
        parcel2.writeNoException();
        return true;
      case 73:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setPhysicsEntity((biz.selrevio.protocol.bu.rcu.RCPhysicsEntity) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RCPhysicsEntity.CREATOR));
        parcel2.writeNoException();
        return true;
      case 74:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).requestStatus();
        parcel2.writeNoException();
        return true;
      case 75:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setList(parcel.createTypedArrayList(biz.selrevio.protocol.bu.rcu.ChannelControlledMode.CREATOR));
        parcel2.writeNoException();
        return true;
      case 76:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).startMonitor();
        parcel2.writeNoException();
        return true;
      case 77:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setMonitorEnabled(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 78:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).resetPairing();
        parcel2.writeNoException();
        return true;
      case 79:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setUsbPortConnect((biz.selrevio.protocol.bu.rcu.USBaPortConnect) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.USBaPortConnect.CREATOR));
        parcel2.writeNoException();
        return true;
      case 80:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryUsbPortConnect();
        parcel2.writeNoException();
        return true;
      case 81:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setSdkConnectType((biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType.CREATOR));
        parcel2.writeNoException();
        return true;
      // The level int is forwarded as read, without any bounds check in this stub. Case 110 treats
      // its int the same way.
      case 82:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setLevel(parcel.readInt());
        parcel2.writeNoException();
        return true;
      case 83:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).unlock();
        parcel2.writeNoException();
        return true;
      case 84:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setAirPlaneMode((biz.selrevio.protocol.bu.rcu.AirPlaneModeData) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.AirPlaneModeData.CREATOR));
        parcel2.writeNoException();
        return true;
      case 85:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).pauseTransfer();
        parcel2.writeNoException();
        return true;
      case 86:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryChannelState((biz.selrevio.protocol.bu.rcu.RCChannel) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.RCChannel.CREATOR));
        parcel2.writeNoException();
        return true;
      case 87:
        // Launches the fetch and returns at once. The reply carries no data, so any result does
        // not travel back in this transaction.
        biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl remoteControlImpl40 = (biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this;
        remoteControlImpl40.launchMultiAirUnitModeFetch();
        parcel2.writeNoException();
        return true;
      case 88:
        // The flag int is read before the number int, which matches the sender's write order.
        boolean z3 = parcel.readInt() != 0;
        int readInt = parcel.readInt();
        biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl remoteControlImpl41 = (biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this;
        // pendingJob holds the job stored by an earlier case 88. Cancelling it first keeps an
        // older run from going on after a newer request has arrived.
        Job pendingJob = remoteControlImpl41.pendingJob;
        if (pendingJob != null) {
          pendingJob.cancel(null);
        }
        // The new job is stored so the next case 88 or case 89 can cancel it. For example, two 88
        // calls in a row store job A, then cancel A and store job B.
        remoteControlImpl41.pendingJob = remoteControlImpl41.launchMultiFlagSky(z3, readInt);
        parcel2.writeNoException();
        return true;
      case 89:
        boolean z4 = parcel.readInt() != 0;
        int readInt2 = parcel.readInt();
        biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl remoteControlImpl42 = (biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this;
        // Cancels the job that case 88 left in pendingJob before launching. The job launched here
        // is not stored. After 88 stores job B, a call to 89 cancels B and starts C; a second 89
        // calls cancel on B again, which has no further effect on an already cancelled job.
        Job pendingJob2 = remoteControlImpl42.pendingJob;
        if (pendingJob2 != null) {
          pendingJob2.cancel(null);
        }
        remoteControlImpl42.launchSetSkyNumber(z4, readInt2);
        parcel2.writeNoException();
        return true;
      case 90:
        biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl remoteControlImpl43 = (biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this;
        // Like case 87, this only starts the status query and replies at once with an empty
        // success.
        remoteControlImpl43.launchQueryMultiAirUnitStatus();
        parcel2.writeNoException();
        return true;
      case 91:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryImageTransMode();
        parcel2.writeNoException();
        return true;
      case 92:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setImageTransMode((biz.selrevio.protocol.bu.rcu.ImageTransMode) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.ImageTransMode.CREATOR));
        parcel2.writeNoException();
        return true;
      case 93:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).resetDefaults();
        parcel2.writeNoException();
        return true;
      case 94:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setImageTransFrequencyBand((biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand.CREATOR));
        parcel2.writeNoException();
        return true;
      case 95:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).stopTransfer();
        parcel2.writeNoException();
        return true;
      case 96:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryDownBandWidth();
        parcel2.writeNoException();
        return true;
      case 97:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setDownBandWidth((biz.selrevio.protocol.bu.rcu.DownBandWidth) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.DownBandWidth.CREATOR));
        parcel2.writeNoException();
        return true;
      case 98:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryImageTransState();
        parcel2.writeNoException();
        return true;
      case 99:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryImageTransInfo();
        parcel2.writeNoException();
        return true;
      case 100:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryImageTransIP();
        parcel2.writeNoException();
        return true;
      case 101:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setImageTransIP((biz.selrevio.protocol.bu.rcu.ImageTransIP) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.ImageTransIP.CREATOR));
        parcel2.writeNoException();
        return true;
      case 102:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryImageEncryptMode();
        parcel2.writeNoException();
        return true;
      case 103:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setImageEncryptMode((biz.selrevio.protocol.bu.rcu.ImageEncryptMode) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.ImageEncryptMode.CREATOR));
        parcel2.writeNoException();
        return true;
      case 104:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setBand((biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand.CREATOR));
        parcel2.writeNoException();
        return true;
      case 105:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).resetSticks();
        parcel2.writeNoException();
        return true;
      case 106:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setChannelAdaption((biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption) ParcelUtils.readTypedObject(parcel, biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption.CREATOR));
        parcel2.writeNoException();
        return true;
      case 107:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).powerOff();
        parcel2.writeNoException();
        return true;
      case 108:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setImageTransEnabled(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 109:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).openPort();
        parcel2.writeNoException();
        return true;
      case 110:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setImageTransLevel(parcel.readInt());
        parcel2.writeNoException();
        return true;
      case 111:
        biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl remoteControlImpl58 = (biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this;
        remoteControlImpl58.launchDeviceVersionQuery();
        parcel2.writeNoException();
        return true;
      case 112:
        // readString returns null when the sender wrote a null string, and that null is passed on
        // as is. The string comes before the boolean int in the parcel.
        String readString = parcel.readString();
        boolean z5 = parcel.readInt() != 0;
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).handleNamedOption(readString, z5);
        parcel2.writeNoException();
        return true;
      case 113:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).restartService();
        parcel2.writeNoException();
        return true;
      case 114:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).startBinding();
        parcel2.writeNoException();
        return true;
      // Acts on the implementation's coroutineScope field directly rather than through a method,
      // so the cancellation happens inside this transaction before the reply is written.
      case 115:
        // Cancels every coroutine started on the service scope
        CoroutineScopeKt.cancel(((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).coroutineScope, null);
        parcel2.writeNoException();
        return true;
      case 116:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setAutoTest(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 117:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).queryTestState();
        parcel2.writeNoException();
        return true;
      case 118:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setActive(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 119:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setLogEnabled(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 120:
        ((biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl) this).setDebugEnabled(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
      case 1598968902:
        // INTERFACE_TRANSACTION: reply with the interface descriptor
        parcel2.writeString("biz.selrevio.pilot.rcuservice.IRemoteControl");
        // No writeNoException is written here. For this code the reply is the descriptor string
        // alone, which a client can compare with the interface it expects.
        return true;
      default:
        // Codes this switch does not list are handed to Binder's default handling, and its return
        // value is passed back. This includes unlisted call codes that already passed the token
        // check.
        return super.onTransact(i4, parcel, parcel2, i5);
    }
  }

  @Override
  public final android.os.IBinder asBinder() {
    // The stub is itself the Binder object, so one instance serves as both the IRemoteControl and
    // its transport.
    return this;
  }

  // The names the cases above call for the interface methods of their transaction codes (each
  // forwards to the IRemoteControl method of the same code, as RemoteControlProxy sends it).
  public final void queryStickMode() {
    // Methods without arguments in this block forward with no extra work. Behaviour therefore
    // depends entirely on the IRemoteControl method they call.
    startTransfer();
  }
  public final void queryEnabledFlag() {
    stopLink();
  }
  public final void queryChannelData() {
    startRecording();
  }
  public final void queryChannelConfig() {
    resumeMonitor();
  }
  public final void queryChannelMapping() {
    stopCheck();
  }
  public final void setStrokeInfo(biz.selrevio.protocol.bu.rcu.StrokeInfo strokeInfo) {
    // The StrokeInfo decoded in case 26 is forwarded unchanged to setStroke.
    setStroke(strokeInfo);
  }
  public final void queryStrokeState() {
    pauseMonitor();
  }
  public final void queryConnectType(biz.selrevio.protocol.bu.rcu.DataTransferType dataTransferType) {
    // The transfer type read in case 28 arrives here and is passed to setDataType. The value is
    // not queried, despite the method name.
    setDataType(dataTransferType);
  }
  public final void queryDroneType() {
    resumeTransfer();
  }
  public final void setDialWheelAutoCenter(biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo info) {
    // Forwards the auto-center info read in case 35 to setDialWheelCenter unchanged.
    setDialWheelCenter(info);
  }
  public final void queryDialWheelAutoCenter() {
    startCalibration();
  }
  public final void queryButtonModes() {
    requestReset();
  }
  public final void queryHold() {
    startPairing();
  }
  public final void queryPwmMap() {
    startCheck();
  }
  public final void setProtectEnabled(boolean enabled) {
    // The flag decoded in case 48 (any nonzero int means true) reaches setLedEnabled unchanged.
    setLedEnabled(enabled);
  }
  public final void setOocProtectInfo(biz.selrevio.protocol.bu.rcu.OOCProtectInfo info) {
    // The OOCProtectInfo read in case 49 is forwarded to setProtectInfo without inspection.
    setProtectInfo(info);
  }
  public final void queryChannel15Mode() {
    closePort();
  }
  public final void queryWirelessMode() {
    startLink();
  }
  public final void setWirelessLevel(int level) {
    // The int read in case 59 reaches setVolume unchanged, so any range rules are left to that
    // method.
    setVolume(level);
  }
  public final void queryFrequencyPoint() {
    resetTest();
  }
  public final void queryAutoFrequencyState() {
    refresh();
  }
  public final void queryOutputMode() {
    startScan();
  }
  public final void queryPhysicsEntity() {
    stopCalibration();
  }
  public final void setMonitorEnabled(boolean enabled) {
    // The boolean from case 77 is forwarded to setSyncEnabled.
    setSyncEnabled(enabled);
  }
  public final void queryUsbPortConnect() {
    startPairingMode();
  }
  public final void queryChannelState(biz.selrevio.protocol.bu.rcu.RCChannel channel) {
    // The channel read in case 86 is forwarded to setRcChannel without the null check that cases
    // 19, 22 and 25 apply.
    setRcChannel(channel);
  }
  public final void queryImageTransMode() {
    startTest();
  }
  public final void setImageTransFrequencyBand(biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand band) {
    // Passes the band read in case 94 to setImageFrequencyBand. Case 104 reads the same type but
    // calls setBand instead.
    setImageFrequencyBand(band);
  }
  public final void queryDownBandWidth() {
    clearProtect();
  }
  public final void queryImageTransState() {
    stopTest();
  }
  public final void queryImageTransInfo() {
    loadSettings();
  }
  public final void queryImageTransIP() {
    saveSettings();
  }
  public final void setImageTransIP(biz.selrevio.protocol.bu.rcu.ImageTransIP ip) {
    // Forwards the ImageTransIP value from case 101 to setImageIp unchanged.
    setImageIp(ip);
  }
  public final void queryImageEncryptMode() {
    refreshInfo();
  }
  public final void setImageTransEnabled(boolean enabled) {
    // The flag decoded in case 108 is forwarded unchanged to notifyStatus.
    notifyStatus(enabled);
  }
  public final void setImageTransLevel(int level) {
    // The int from case 110 is passed as the power value with no conversion.
    setPower(level);
  }
  public final void handleNamedOption(String name, boolean enabled) {
    // name may be null, since case 112 passes on whatever readString returned. enabled comes from
    // the int that follows it.
    setNamedFlag(name, enabled);
  }
  public final void queryTestState() {
    flush();
  }
  public final void setLogEnabled(boolean enabled) {
    // The boolean decoded in case 119 is forwarded to setOption.
    setOption(enabled);
  }
  public final void setDebugEnabled(boolean enabled) {
    // The boolean decoded in case 120 is forwarded to setReverse.
    setReverse(enabled);
  }
}
