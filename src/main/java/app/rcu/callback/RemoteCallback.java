/*
 * A Binder callback contract through which the remote-controller service pushes controller state
 * to its client. Every method returns void, so each call only delivers data and carries no answer
 * back. Most methods take a single protocol object from the rcu model, and some take a raw List, a
 * lone boolean or an int. Two methods take several arguments at once. Because it extends
 * IInterface, an implementation must also supply asBinder(), which is what lets the object be
 * passed across processes.
 */
package app.rcu.callback;

import android.os.IInterface;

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
 * Callback interface of the remote-controller service (AIDL descriptor
 * "biz.selrevio.pilot.rcuservice.callback.IRemoteCallback"): the service reports controller state
 * through it. Methods and transaction codes as RemoteCallbackProxy sends them; methods the
 * service's Kotlin callers (rcuservice/binder) name are named as they call them, matched by
 * argument type and by the element type RemoteCallbackStub reads for the code; the rest keep the
 * proxy's names.
 */
public interface RemoteCallback extends IInterface {
    /**
     * The List parameters here and below are raw, so nothing in the type says what the elements
     * are. An implementation has to cast each element to the type the sender put in, and a wrong
     * guess fails only when the element is used, not when the call arrives.
     */
    void notifyListSeven(List list);
    /**
     * Three booleans arrive in one call, so a receiver gets them together as a set rather than as
     * separate updates.
     */
    void onStatusFlags(boolean z, boolean z2, boolean z3);
    void notifyStrokeInfo(StrokeInfo strokeInfo);
    /**
     * This method and onMultiAirUnitModeChanged take the same MultiAirUnitModeStatus type. A
     * receiver can tell the two reports apart only by which method was called, not by the
     * argument.
     */
    void onMultiAirUnitModeFetched(MultiAirUnitModeStatus multiAirUnitModeStatus);
    void onBaudRate(BaudRate baudRate);
    void notifyInterconnection(MultiInterconnection multiInterconnection);
    /**
     * Each setFlag method carries one boolean and nothing else; the number in its name is all that
     * separates one flag from another.
     */
    void setFlagSeventy(boolean flag);
    void onDeviceInfo(DeviceInfo deviceInfo);
    void onPhysicsEntity(RCPhysicsEntity rCPhysicsEntity);
    void setFlagFortyFour(boolean flag);
    void setFlagTwentyThree(boolean flag);
    void setFlagFortySeven(boolean flag);
    void onConnectType(ConnectType connectType);
    void setFlagTwentyFive(boolean flag);
    void setFlagFortyOne(boolean flag);
    void onImageTransMode(ImageTransMode imageTransMode);
    void onWirelessModeInfo(WirelessModeInfo wirelessModeInfo);
    /**
     * BindingState also arrives through notifyBindingStateFour. The two are separate calls with
     * the same argument type, so a handler written for one does not see updates sent through the
     * other.
     */
    void notifyBindingState(BindingState bindingState);
    void onImageEncryptMode(ImageEncryptMode imageEncryptMode);
    /**
     * CalibrationStep likewise comes through both this method and notifyCalibrationStepFive.
     */
    void notifyCalibrationStep(CalibrationStep calibrationStep);
    void onReceiverChannel(ReceiverChannel receiverChannel);
    void onSystemLedStatus(SystemLedStatus systemLedStatus);
    void setFlagTwentySeven(boolean flag);
    /**
     * This is the only method carrying a bare int, and its signature places no range on the value.
     */
    void setIntValue37(int i);
    void onDeviceUniqueInfo(DeviceUniqueInfo deviceUniqueInfo);
    void notifyRcChannel(RCChannel rCChannel);
    void onChannelRevers(RCChannelRevers rCChannelRevers);
    void setFlagFifty(boolean flag);
    /**
     * Unlike notifyPhysicsEntityMap, which delivers one ChannelPhysicsEntityMap, this method
     * delivers a whole raw List in a single call.
     */
    void onChannelPhysicsEntityMaps(List list);
    void setFlagFiftySeven(boolean flag);
    void onAirPlaneMode(AirPlaneModeData airPlaneModeData);
    void onDebugData(RcuDebugData rcuDebugData);
    void notifyLinkInfo(LinkInfo linkInfo);
    void notifyHardwareVariant(HardwareVariant hardwareVariant);
    void setFlagSixtyThree(boolean flag);
    void onRcOutputMode(RcOutputMode rcOutputMode);
    /**
     * Channel15Mode is also delivered through notifyChannel15ModeTwo, again as a separate call
     * with the same argument type.
     */
    void notifyChannel15Mode(Channel15Mode channel15Mode);
    void onPwmMapInfo(List list);
    void onDroneType(DroneType droneType);
    void onMultiAirUnitModeChanged(MultiAirUnitModeStatus multiAirUnitModeStatus);
    void onDialWheelCenterList(List list);
    void setFlagFortyFive(boolean flag);
    /**
     * This pairs a raw List with a boolean in one call, so the flag belongs to that same delivery
     * of the list.
     */
    void onFlaggedList(List list, boolean z);
    void onImageTransFrequencyBand(ImageTransFrequencyBand imageTransFrequencyBand);
    void notifyPhysicsEntityMap(ChannelPhysicsEntityMap channelPhysicsEntityMap);
    void onRcButtonModes(List list);
    void onStickMode(StickMode stickMode);
    void setFlagOne(boolean flag);
    void notifyBindingStateFour(BindingState bindingState);
    void onImageTransIp(ImageTransIP imageTransIP);
    void setFlagFiftyEight(boolean flag);
    void notifyListFiftyFive(List list);
    void notifyUsbaPortConnect(USBaPortConnect uSBaPortConnect);
    void onFrequencyPoint(FrequencyPoint frequencyPoint);
    void setFlagSixtyFive(boolean flag);
    void notifyCalibrationStepFive(CalibrationStep calibrationStep);
    void notifyListSeventeen(List list);
    void setFlagSixtyNine(boolean flag);
    void setFlagSixty(boolean flag);
    void setFlagSixtyEight(boolean flag);
    void setFlagFiftyTwo(boolean flag);
    void notifyDownBandWidth(DownBandWidth downBandWidth);
    void onReceivedRelayLinkInfo(RelayLinkInfo relayLinkInfo);
    void onDeviceVersionInfo(DeviceVersionInfo deviceVersionInfo);
    void onAutoFrequency(AutoFrequencyInfo autoFrequencyInfo);
    void setFlagSixtySix(boolean flag);
    void notifyListTwentyOne(List list);
    void onExternalSdkConnectType(ExternalSdkConnectType externalSdkConnectType);
    void onImageTransChannelAdaption(ImageTransChannelAdaption imageTransChannelAdaption);
    void onChannelControlledModes(List list);
    void onTransFileProgress(TransFileProgress transFileProgress);
    void onMultiInterconnection(MultiInterconnectionReport multiInterconnectionReport);
    /**
     * As with the other List callbacks, nothing in the signature rules out an empty or null list.
     */
    void notifyListEight(List list);
    void notifyChannel15ModeTwo(Channel15Mode channel15Mode);
}
