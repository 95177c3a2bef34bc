/*
 * Rebuilds rcu protocol objects from an Android Parcel, with one Creator class serving many types:
 * the kind chosen at construction picks both the type createFromParcel reads and the element type
 * newArray allocates. Enum kinds read a single constant name and resolve it with valueOf. Data
 * kinds read their fields in a fixed order and read nested types through those types' own CREATOR
 * objects. Optional fields carry a leading int flag, where zero means null and nothing follows.
 * Parcel reads are sequential, so the field order here must match the writer's order exactly.
 */
package app.rcu.decode;

import android.os.Parcel;
import android.os.Parcelable;

import biz.selrevio.protocol.bu.rcu.BindingState;
import biz.selrevio.protocol.bu.rcu.DualCtlStatus;
import biz.selrevio.protocol.bu.rcu.FirmwareType;
import biz.selrevio.protocol.bu.rcu.FrequencyPoint;
import biz.selrevio.protocol.bu.rcu.HardwareVariant;
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode;
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption;
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand;
import biz.selrevio.protocol.bu.rcu.ImageTransIP;
import biz.selrevio.protocol.bu.rcu.ImageTransMode;
import biz.selrevio.protocol.bu.rcu.InterconnectionMode;
import biz.selrevio.protocol.bu.rcu.LinkInfo;
import biz.selrevio.protocol.bu.rcu.MainViceLinkStatus;
import biz.selrevio.protocol.bu.rcu.MultiAirUnitModeStatus;
import biz.selrevio.protocol.bu.rcu.MultiAirUnitStatusParams;
import biz.selrevio.protocol.bu.rcu.MultiInterconnection;
import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport;
import biz.selrevio.protocol.bu.rcu.MultiSupportFunctionType;
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo;
import biz.selrevio.protocol.bu.rcu.PWMChannel;
import biz.selrevio.protocol.bu.rcu.PWMMapInfo;
import biz.selrevio.protocol.bu.rcu.PlaneMode;
import biz.selrevio.protocol.bu.rcu.ProtectType;
import biz.selrevio.protocol.bu.rcu.RCButtonMode;
import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo;
import biz.selrevio.protocol.bu.rcu.RCButtonType;
import biz.selrevio.protocol.bu.rcu.RCChannel;
import biz.selrevio.protocol.bu.rcu.RCChannelRevers;
import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo;
import biz.selrevio.protocol.bu.rcu.RCDialWheelType;
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity;
import biz.selrevio.protocol.bu.rcu.RCPhysicsType;
import biz.selrevio.protocol.bu.rcu.RcReplayControlStatus;
import biz.selrevio.protocol.bu.rcu.RepeatBindDestDev;
import biz.selrevio.protocol.bu.rcu.RepeatEnMode;
import biz.selrevio.protocol.bu.rcu.SelfMultiMode;
import kotlin.UByte;
import kotlin.UInt;

/**
 * Shared parcel creator for the rcu protocol types; {@code kind} selects the type that is read.
 */
public final class RcuParcelCreator implements Parcelable.Creator<Object> {

    /**
     * Type selector fixed at construction. Values 0 to 28 name specific types, and every other
     * value, negatives included, falls through to RCPhysicsType in both switches.
     */
    public final int kind;

    /**
     * The kind is stored with no range check. For example, new RcuParcelCreator(24) reads
     * RCChannel names, while 29 or -1 both read RCPhysicsType names.
     */
    public RcuParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object of the type picked by kind, starting at the parcel's current position and
     * leaving it just past that object. An enum kind throws IllegalArgumentException from valueOf
     * when the stored name matches no constant.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            // Enum kinds store only the constant name. Reordering constants therefore does not
            // change how stored parcels read back, but renaming a constant makes valueOf fail.
            case 0: {
                String name = parcel.readString();
                return FirmwareType.valueOf(name);
            }
            case 1: {
                String name = parcel.readString();
                return FrequencyPoint.valueOf(name);
            }
            case 2: {
                String name = parcel.readString();
                return HardwareVariant.valueOf(name);
            }
            case 3: {
                String name = parcel.readString();
                return ImageEncryptMode.valueOf(name);
            }
            case 4: {
                // Booleans are written as ints, and any nonzero value reads as true.
                boolean enabled = parcel.readInt() != 0;
                // The ternary evaluates its condition first, so the presence flag is consumed
                // before the byte. The byte is read only when the flag is nonzero, and
                // UnsignedBox.ubyte wraps it as a UByte.
                UByte byteValue = parcel.readInt() == 0 ? null : UnsignedBox.ubyte(parcel.readByte());
                return new ImageTransChannelAdaption(enabled, byteValue);
            }
            case 5: {
                String name = parcel.readString();
                return ImageTransFrequencyBand.valueOf(name);
            }
            case 6: {
                // Two strings are read in order, address then subnet. If the writer used the
                // opposite order, these fields would be swapped with no error.
                String ip = parcel.readString();
                String subnet = parcel.readString();
                return new ImageTransIP(ip, subnet);
            }
            case 7: {
                String name = parcel.readString();
                return ImageTransMode.valueOf(name);
            }
            case 8: {
                String name = parcel.readString();
                return InterconnectionMode.valueOf(name);
            }
            case 9: {
                // Five required ints come first with no presence flags, in constructor order.
                int linkState = parcel.readInt();
                int signalChannel1 = parcel.readInt();
                int signalChannel2 = parcel.readInt();
                int featureFlags = parcel.readInt();
                int telemetryFlags = parcel.readInt();
                // The remaining fourteen fields are optional, each an int flag optionally followed
                // by its int. Example: ints 0, 1, -60 after the fixed five give linkRssi1 null and
                // linkRssi2 -60, because a zero flag consumes nothing further.
                Integer linkRssi1 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer linkRssi2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer linkRssi3 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer txId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer rxTxLinkRssi = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer frequency1 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer frequency2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer frequency3 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer protocolVersion = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer modeTag = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // The four mode fields read a raw int after the flag and hand it to
                // UnsignedBox.uint to get a UInt. No range check happens here.
                UInt g2Mode = parcel.readInt() == 0 ? null : UnsignedBox.uint(parcel.readInt());
                UInt g3Mode = parcel.readInt() == 0 ? null : UnsignedBox.uint(parcel.readInt());
                UInt g4Mode = parcel.readInt() == 0 ? null : UnsignedBox.uint(parcel.readInt());
                UInt g4ProMode = parcel.readInt() == 0 ? null : UnsignedBox.uint(parcel.readInt());
                // The argument order mirrors the read order above. A new field needs its read
                // inserted at the same position the writer uses.
                return new LinkInfo(linkState, signalChannel1, signalChannel2, featureFlags, telemetryFlags, linkRssi1, linkRssi2, linkRssi3, txId, rxTxLinkRssi, frequency1, frequency2, frequency3, protocolVersion, modeTag, g2Mode, g3Mode, g4Mode, g4ProMode);
            }
            case 10: {
                String name = parcel.readString();
                return MainViceLinkStatus.valueOf(name);
            }
            case 11: {
                boolean enabled = parcel.readInt() != 0;
                int deviceType = parcel.readInt();
                // BindingState has no presence flag, so it must always be present in the parcel.
                // Its CREATOR consumes its encoding in place, right after deviceType.
                BindingState bindingState = BindingState.CREATOR.createFromParcel(parcel);
                return new MultiAirUnitModeStatus(enabled, deviceType, bindingState);
            }
            case 12: {
                String name = parcel.readString();
                // The channels use the zero-flag scheme, and the enabled flag comes last, after
                // both optional channels.
                Integer mainChannel = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer viceChannel = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                boolean enabled = parcel.readInt() != 0;
                return new MultiAirUnitStatusParams(name, mainChannel, viceChannel, enabled);
            }
            case 13: {
                // The first two nested enums are required and read through their CREATORs without
                // flags. Each of the last three is guarded by an int presence flag.
                InterconnectionMode interconnectionMode = InterconnectionMode.CREATOR.createFromParcel(parcel);
                PlaneMode planeMode = PlaneMode.CREATOR.createFromParcel(parcel);
                RepeatEnMode repeatEnMode = parcel.readInt() == 0 ? null : RepeatEnMode.CREATOR.createFromParcel(parcel);
                RepeatBindDestDev repeatBindDestDev = parcel.readInt() == 0 ? null : RepeatBindDestDev.CREATOR.createFromParcel(parcel);
                MultiSupportFunctionType multiSupportFunctionType = parcel.readInt() == 0 ? null : MultiSupportFunctionType.CREATOR.createFromParcel(parcel);
                return new MultiInterconnection(interconnectionMode, planeMode, repeatEnMode, repeatBindDestDev, multiSupportFunctionType);
            }
            case 14: {
                // Every field of the report is optional, so a report with all four absent reads
                // back from exactly four zero ints.
                SelfMultiMode selfMultiMode = parcel.readInt() == 0 ? null : SelfMultiMode.CREATOR.createFromParcel(parcel);
                MainViceLinkStatus mainViceLinkStatus = parcel.readInt() == 0 ? null : MainViceLinkStatus.CREATOR.createFromParcel(parcel);
                RcReplayControlStatus rcReplayControlStatus = parcel.readInt() == 0 ? null : RcReplayControlStatus.CREATOR.createFromParcel(parcel);
                DualCtlStatus dualCtlStatus = parcel.readInt() == 0 ? null : DualCtlStatus.CREATOR.createFromParcel(parcel);
                return new MultiInterconnectionReport(selfMultiMode, mainViceLinkStatus, rcReplayControlStatus, dualCtlStatus);
            }
            case 15: {
                String name = parcel.readString();
                return MultiSupportFunctionType.valueOf(name);
            }
            case 16: {
                // Each nested enum is read through its type's CREATOR, which consumes that type's
                // encoding from the current position. The order is channel, then protect type,
                // then the plain int switch value.
                RCChannel channel = RCChannel.CREATOR.createFromParcel(parcel);
                ProtectType protectType = ProtectType.CREATOR.createFromParcel(parcel);
                int oocSwValue = parcel.readInt();
                return new OOCProtectInfo(channel, protectType, oocSwValue);
            }
            case 17: {
                String name = parcel.readString();
                return PWMChannel.valueOf(name);
            }
            case 18: {
                // The PWM channel is read before the RC channel, and both are required.
                PWMChannel pwmChannel = PWMChannel.CREATOR.createFromParcel(parcel);
                RCChannel rcChannel = RCChannel.CREATOR.createFromParcel(parcel);
                return new PWMMapInfo(pwmChannel, rcChannel);
            }
            case 19: {
                String name = parcel.readString();
                return PlaneMode.valueOf(name);
            }
            case 20: {
                String name = parcel.readString();
                return ProtectType.valueOf(name);
            }
            case 21: {
                String name = parcel.readString();
                return RCButtonMode.valueOf(name);
            }
            case 22: {
                // The button type precedes the button mode, and both are required nested reads.
                RCButtonType buttonType = RCButtonType.CREATOR.createFromParcel(parcel);
                RCButtonMode buttonMode = RCButtonMode.CREATOR.createFromParcel(parcel);
                return new RCButtonModeInfo(buttonType, buttonMode);
            }
            case 23: {
                String name = parcel.readString();
                return RCButtonType.valueOf(name);
            }
            case 24: {
                String name = parcel.readString();
                return RCChannel.valueOf(name);
            }
            case 25: {
                RCChannel channel = RCChannel.CREATOR.createFromParcel(parcel);
                // The channel comes first, followed by an int where nonzero means enabled.
                boolean enabled = parcel.readInt() != 0;
                return new RCChannelRevers(channel, enabled);
            }
            case 26: {
                RCDialWheelType dialWheel = RCDialWheelType.CREATOR.createFromParcel(parcel);
                boolean enabled = parcel.readInt() != 0;
                // keepDelaySeconds is taken as read, with no range enforced here.
                int keepDelaySeconds = parcel.readInt();
                return new RCDialWheelAutoCenterInfo(dialWheel, enabled, keepDelaySeconds);
            }
            case 27: {
                String name = parcel.readString();
                return RCDialWheelType.valueOf(name);
            }
            case 28: {
                // Here the plain int device id comes before the nested type, the reverse of cases
                // 16 and 26, where the nested enum comes first.
                int deviceId = parcel.readInt();
                RCPhysicsType type = RCPhysicsType.CREATOR.createFromParcel(parcel);
                return new RCPhysicsEntity(deviceId, type);
            }
            // Reached for any kind outside 0 to 28. The next string is treated as an RCPhysicsType
            // name, and valueOf throws if it is not one of that enum's constant names.
            default: {
                String name = parcel.readString();
                return RCPhysicsType.valueOf(name);
            }
        }
    }

    /**
     * Allocates an array whose runtime element type matches the kind, so callers can cast it to
     * the concrete array type. Its cases must stay in step with createFromParcel. A negative size
     * throws NegativeArraySizeException, and zero gives an empty array.
     */
    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0: {
                return new FirmwareType[size];
            }
            case 1: {
                return new FrequencyPoint[size];
            }
            case 2: {
                return new HardwareVariant[size];
            }
            case 3: {
                return new ImageEncryptMode[size];
            }
            case 4: {
                return new ImageTransChannelAdaption[size];
            }
            case 5: {
                return new ImageTransFrequencyBand[size];
            }
            case 6: {
                return new ImageTransIP[size];
            }
            case 7: {
                return new ImageTransMode[size];
            }
            case 8: {
                return new InterconnectionMode[size];
            }
            case 9: {
                return new LinkInfo[size];
            }
            case 10: {
                return new MainViceLinkStatus[size];
            }
            case 11: {
                return new MultiAirUnitModeStatus[size];
            }
            case 12: {
                return new MultiAirUnitStatusParams[size];
            }
            case 13: {
                return new MultiInterconnection[size];
            }
            case 14: {
                return new MultiInterconnectionReport[size];
            }
            case 15: {
                return new MultiSupportFunctionType[size];
            }
            case 16: {
                return new OOCProtectInfo[size];
            }
            case 17: {
                return new PWMChannel[size];
            }
            case 18: {
                return new PWMMapInfo[size];
            }
            case 19: {
                return new PlaneMode[size];
            }
            case 20: {
                return new ProtectType[size];
            }
            case 21: {
                return new RCButtonMode[size];
            }
            case 22: {
                return new RCButtonModeInfo[size];
            }
            case 23: {
                return new RCButtonType[size];
            }
            case 24: {
                return new RCChannel[size];
            }
            case 25: {
                return new RCChannelRevers[size];
            }
            case 26: {
                return new RCDialWheelAutoCenterInfo[size];
            }
            case 27: {
                return new RCDialWheelType[size];
            }
            case 28: {
                return new RCPhysicsEntity[size];
            }
            // Mirrors the default branch of createFromParcel, so both methods agree on kinds
            // outside 0 to 28.
            default: {
                return new RCPhysicsType[size];
            }
        }
    }
}
