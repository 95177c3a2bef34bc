/*
 * Binder-facing contract for the remote-control service. It declares the commands a client can
 * send, covering service lifecycle, pairing and binding, transfers, scans, calibration, firmware
 * upgrade and recording, plus many setters that take protocol types. Every method returns void, so
 * no command hands a result back through its return value. The five default methods at the end are
 * stop-named shortcuts that each forward to one existing command, so implementers do not have to
 * write them.
 */
package biz.selrevio.pilot.rcuservice;

import android.os.IInterface;
import android.os.RemoteException;

import app.rcu.callback.RemoteCallback;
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

/**
 * Extending IInterface means implementations must supply asBinder(), which ties each instance to
 * the Binder object that carries these calls across processes.
 */
public interface IRemoteControl extends IInterface {
    void startAutoTest();

    void setAutoTest(boolean enable);

    void restartService();

    void stopService();

    void startService();

    void setEnabledFlag(boolean enabled);

    void setImageEncryptMode(ImageEncryptMode mode);

    void setUsbPortConnect(USBaPortConnect connect);

    void startPairingMode();

    void setDownBandWidth(DownBandWidth bandwidth);

    void setAirPlaneMode(AirPlaneModeData data);

    void setImageIp(ImageTransIP ip);

    void startTransfer();

    void stopTransfer();

    void pauseTransfer();

    void resumeTransfer();

    void setBaudRate(BaudRate rate, DataTransferType type);

    void setOutputMode(RcOutputMode mode);

    void setButtonMode(RCButtonType button, RCButtonMode mode);

    void setPhysicsEntity(RCPhysicsEntity entity);

    void loadSettings();

    void setFrequencyPoint(FrequencyPoint point);

    void saveSettings();

    void resetDefaults();

    void setNamedFlag(String tag, boolean flag);

    void clearProtect();

    void setProtectInfo(OOCProtectInfo info);

    void setMultiInterconnection(MultiInterconnection interconnection);

    void stopScan();

    void startScan();

    void stopCheck();

    void startCheck();

    void requestReset();

    void setChannelEntity(RCChannel channel, RCPhysicsEntity entity);

    void setReverse(boolean flag);

    void setInvert(boolean flag);

    void setStroke(StrokeInfo info);

    void unlock();

    void setLock(boolean flag);

    void setHold(boolean flag);

    /**
     * Only setBand and registerCallback declare RemoteException. Callers of any other method here
     * get no checked exception to handle.
     */
    void setBand(ImageTransFrequencyBand band) throws RemoteException;

    void refresh();

    void stopLink();

    void startLink();

    void flush();

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time and a caller can
     * pass any contents.
     */
    void setList(ArrayList tempChannels);

    void setChannel15ModeAlt(Channel15Mode mode);

    void pauseMonitor();

    /**
     * This is the only method that takes a callback. Because every method returns void, a
     * registered RemoteCallback is the only channel in this interface through which an
     * implementation can pass results back.
     */
    void registerCallback(RemoteCallback callback) throws RemoteException;

    void setLevel(int level);

    void resumeMonitor();

    void setActive(boolean active);

    void setWirelessMode(WirelessMode mode);

    void setSdkConnectType(ExternalSdkConnectType type);

    void setPwmMap(PWMMapInfo entity);

    void startMonitor();

    void setFlag(boolean flag);

    void setDataType(DataTransferType type);

    void setChannelAdaption(ImageTransChannelAdaption bt);

    void setDialWheelCenter(RCDialWheelAutoCenterInfo info);

    void setOption(boolean flag);

    void setChannel15Mode(Channel15Mode mode);

    void scanNetwork();

    void closePort();

    void openPort();

    void closeConnection();

    void setConnection(ConnectType type, DataTransferType type2);

    void checkFirmware();

    /**
     * Takes a plain int and this interface enforces no range on it, so any limits are left to the
     * implementation; the same holds for setLevel and setVolume.
     */
    void setPower(int power);

    void resetTest();

    void stopTest();

    void startTest();

    void clearLog();

    void setSyncEnabled(boolean synchronous);

    void startSync();

    void refreshInfo();

    void notifyStatus(boolean enabled);

    void queryVersion();

    void setLedEnabled(boolean status);

    void cancelUpgrade();

    void stopUpgrade();

    void startUpgrade();

    void setImageFrequencyBand(ImageTransFrequencyBand band);

    void setTransferType(DataTransferType type);

    void stopBinding();

    void setReceiverChannel(ReceiverChannel entity);

    void startBinding();

    void disableLink();

    void enableLink();

    void resetSticks();

    void setStickMode(StickMode mode);

    void powerOn();

    void powerOff();

    void setImageTransMode(ImageTransMode mode);

    void stopRecording();

    void startRecording();

    void setVolume(int volume);

    void requestStatus();

    void stopFrequencyScan();

    void setAutoFrequencyState(AutoFrequencyState state);

    void startFrequencyScan();

    void setAutoPairing(boolean auto);

    void startPairing();

    void resetPairing();

    void stopCalibration();

    void setDataTransferType(DataTransferType type);

    void startCalibration();

    void setRcChannelEnabled(RCChannel channel, boolean enabled);

    void setRcChannel(RCChannel channel);

    // The stops the calibration page's clear() names (written for the rebuild: the first commit
    // lacks these names); each is the binder call whose service-side implementation stops that work.

    /** Stops the link-state reports (startSync: the service cancels its link-state job and turns the reports off). */
    default void stopSyncing() {
        // Because this is a default method, an implementation that overrides startSync also
        // changes what stopSyncing does. Overriding stopSyncing itself breaks that link.
        startSync();
    }

    /** Stops the uLog recording (setReverse(false): the service's debug helper stops the uLog). */
    default void stopLogSync() {
        // The argument is fixed at false, so this shortcut can only pass that one value to
        // setReverse.
        setReverse(false);
    }

    /** Stops a running transfer (stopTransfer). */
    default void stopUsbRcTransfer() {
        // Adds no logic of its own; calling it is the same as calling stopTransfer directly.
        stopTransfer();
    }

    /** Stops the recording job (refresh: the service cancels its recording job). */
    default void stopVideoRecording() {
        // Any change to what refresh does on the implementation side also changes what this stop
        // does.
        refresh();
    }

    /** Stops the frequency scan that startFrequencyScan started for the calibration (stopFrequencyScan). */
    default void stopCalibrationFrequencyScan() {
        // Forwards unchanged, so calling it when no scan is running does whatever
        // stopFrequencyScan does in that case.
        stopFrequencyScan();
    }
}
