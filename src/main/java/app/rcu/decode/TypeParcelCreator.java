/*
 * One Parcelable.Creator serves many types, and its fixed kind number picks which type both
 * methods build. createFromParcel reads fields in the order each type needs: enum kinds read a
 * constant name, record kinds read flagged nullable ints or nested values through other creators,
 * and the remaining kinds delegate to each type's own CREATOR. newArray uses the same kind numbers
 * for the array element type. Any kind not listed, including negatives, falls to the
 * LatLonSharePoint branch in both methods.
 */
package app.rcu.decode;

import android.os.Parcel;
import android.os.Parcelable;

import biz.selrevio.protocol.bu.rcu.RCChannel;
import biz.selrevio.protocol.bu.rcu.RcOutputMode;
import biz.selrevio.protocol.bu.rcu.RcReplayControlStatus;
import biz.selrevio.protocol.bu.rcu.RcSystemLedStatus;
import biz.selrevio.protocol.bu.rcu.RcuDebugData;
import biz.selrevio.protocol.bu.rcu.RcuImtType;
import biz.selrevio.protocol.bu.rcu.RcuManufacture;
import biz.selrevio.protocol.bu.rcu.ReceiverChannel;
import biz.selrevio.protocol.bu.rcu.ReceiverSetting;
import biz.selrevio.protocol.bu.rcu.ReceiverSignalMode;
import biz.selrevio.protocol.bu.rcu.RelayLinkInfo;
import biz.selrevio.protocol.bu.rcu.RepeatBindDestDev;
import biz.selrevio.protocol.bu.rcu.RepeatEnMode;
import biz.selrevio.protocol.bu.rcu.SelfMultiMode;
import biz.selrevio.protocol.bu.rcu.SkySystemLedStatus;
import biz.selrevio.protocol.bu.rcu.StickMode;
import biz.selrevio.protocol.bu.rcu.StrokeInfo;
import biz.selrevio.protocol.bu.rcu.SystemLedStatus;
import biz.selrevio.protocol.bu.rcu.TransFileProgress;
import biz.selrevio.protocol.bu.rcu.TransFileStatus;
import biz.selrevio.protocol.bu.rcu.USBaPortConnect;
import biz.selrevio.protocol.bu.rcu.WirelessMode;
import biz.selrevio.protocol.bu.rcu.WirelessModeInfo;

import coil.memory.MemoryCache;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.cloud.CloudImage;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LatLonSharePoint;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class TypeParcelCreator implements Parcelable.Creator {

    /**
     * Set once in the constructor and read by both methods, so one instance always builds the same
     * type; kind 16, for example, always yields SystemLedStatus objects and SystemLedStatus
     * arrays.
     */
    public final int kind;

    public TypeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object[] newArray(int size) {
        // size goes straight to the array constructor, so a negative size throws
        // NegativeArraySizeException.
        switch (kind) {
            case 0: return new RcOutputMode[size];
            case 1: return new RcReplayControlStatus[size];
            case 2: return new RcSystemLedStatus[size];
            case 3: return new RcuDebugData[size];
            case 4: return new RcuImtType[size];
            case 5: return new RcuManufacture[size];
            case 6: return new ReceiverChannel[size];
            case 7: return new ReceiverSetting[size];
            case 8: return new ReceiverSignalMode[size];
            case 9: return new RelayLinkInfo[size];
            case 10: return new RepeatBindDestDev[size];
            case 11: return new RepeatEnMode[size];
            case 12: return new SelfMultiMode[size];
            case 13: return new SkySystemLedStatus[size];
            case 14: return new StickMode[size];
            case 15: return new StrokeInfo[size];
            case 16: return new SystemLedStatus[size];
            case 17: return new TransFileProgress[size];
            case 18: return new TransFileStatus[size];
            case 19: return new USBaPortConnect[size];
            case 20: return new WirelessMode[size];
            case 21: return new WirelessModeInfo[size];
            case 22: return new MemoryCache.Key[size];
            case 23: return null;
            case 24: return null;
            case 25: return new CloudImage[size];
            case 26: return new CloudItem[size];
            case 27: return new CloudItemDetail[size];
            case 28: return new LatLonPoint[size];
            default: return new LatLonSharePoint[size];
        }
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Parcel reads are positional: each branch must consume exactly the values written for its
        // type, in the same order, or every later read from the same parcel is shifted.
        switch (kind) {
            case 0: {
                // The constant is rebuilt from its name; Enum.valueOf throws
                // IllegalArgumentException for an unknown name and NullPointerException for a null
                // one.
                return RcOutputMode.valueOf(in.readString());
            }
            case 1: {
                return RcReplayControlStatus.valueOf(in.readString());
            }
            case 2: {
                return RcSystemLedStatus.valueOf(in.readString());
            }
            case 3: {
                // Each nullable int is a flag int followed by the value only when the flag is
                // non-zero; ints 1, 7, 0 give first = 7 and second = null, with no value slot read
                // for second.
                int firstFlag = in.readInt();
                Integer first = firstFlag == 0 ? null : in.readInt();
                int secondFlag = in.readInt();
                Integer second = secondFlag == 0 ? null : in.readInt();
                // The text is read last, as the constructor takes it.
                String text = in.readString();
                return new RcuDebugData(first, second, text);
            }
            case 4: {
                return RcuImtType.valueOf(in.readString());
            }
            case 5: {
                return RcuManufacture.valueOf(in.readString());
            }
            case 6: {
                return ReceiverChannel.valueOf(in.readString());
            }
            case 7: {
                // The signal mode is decoded by its own creator, which consumes its share of the
                // parcel; the ReceiverSetting is then built empty and only its signalMode field is
                // filled.
                ReceiverSignalMode signalMode = ReceiverSignalMode.CREATOR.createFromParcel(in);
                ReceiverSetting receiverSetting = new ReceiverSetting();
                receiverSetting.signalMode = signalMode;
                return receiverSetting;
            }
            case 8: {
                return ReceiverSignalMode.valueOf(in.readString());
            }
            case 9: {
                // Five flagged nullable ints are read in constructor order; a zero flag skips the
                // value, so an all-null record takes just five ints.
                int firstFlag = in.readInt();
                Integer first = firstFlag == 0 ? null : in.readInt();
                int secondFlag = in.readInt();
                Integer second = secondFlag == 0 ? null : in.readInt();
                int thirdFlag = in.readInt();
                Integer third = thirdFlag == 0 ? null : in.readInt();
                int fourthFlag = in.readInt();
                Integer fourth = fourthFlag == 0 ? null : in.readInt();
                int fifthFlag = in.readInt();
                Integer fifth = fifthFlag == 0 ? null : in.readInt();
                return new RelayLinkInfo(first, second, third, fourth, fifth);
            }
            case 10: {
                return RepeatBindDestDev.valueOf(in.readString());
            }
            case 11: {
                return RepeatEnMode.valueOf(in.readString());
            }
            case 12: {
                return SelfMultiMode.valueOf(in.readString());
            }
            case 13: {
                return SkySystemLedStatus.valueOf(in.readString());
            }
            case 14: {
                return StickMode.valueOf(in.readString());
            }
            case 15: {
                // The channel is read first through RCChannel's creator; Java evaluates the three
                // readInt arguments left to right, so they fill the constructor's int parameters
                // in parcel order.
                RCChannel channel = RCChannel.CREATOR.createFromParcel(in);
                return new StrokeInfo(
                    channel, in.readInt(), in.readInt(), in.readInt()
                );
            }
            case 16: {
                // RcSystemLedStatus is read before SkySystemLedStatus, matching the constructor's
                // argument order.
                RcSystemLedStatus rcSystemLedStatus = RcSystemLedStatus.CREATOR.createFromParcel(in);
                SkySystemLedStatus skySystemLedStatus = SkySystemLedStatus.CREATOR.createFromParcel(in);
                return new SystemLedStatus(rcSystemLedStatus, skySystemLedStatus);
            }
            case 17: {
                // The nested status is read before the trailing int, so the int is taken only
                // after the status creator has consumed its bytes.
                TransFileStatus transFileStatus = TransFileStatus.CREATOR.createFromParcel(in);
                return new TransFileProgress(transFileStatus, in.readInt());
            }
            case 18: {
                return TransFileStatus.valueOf(in.readString());
            }
            case 19: {
                return USBaPortConnect.valueOf(in.readString());
            }
            case 20: {
                return WirelessMode.valueOf(in.readString());
            }
            case 21: {
                // Same pattern as kind 17: the nested WirelessMode comes first, then one int.
                WirelessMode wirelessMode = WirelessMode.CREATOR.createFromParcel(in);
                return new WirelessModeInfo(wirelessMode, in.readInt());
            }
            case 22: {
                // The cache key string is required; a null read here throws NullPointerException
                // before the map is read.
                String string = in.readString();
                Objects.requireNonNull(string);
                // The entry count comes next; the map is presized to it, and a negative count
                // makes LinkedHashMap throw IllegalArgumentException.
                int size = in.readInt();
                LinkedHashMap linkedHashMap = new LinkedHashMap(size);
                // Each entry is a key string then a value string, both non-null; size 2 with
                // ("a","1"), ("b","2") gives {a=1, b=2} in that order, and a repeated key keeps
                // only its last value.
                for (int i = 0; i < size; i++) {
                    String k = in.readString();
                    Objects.requireNonNull(k);
                    String v = in.readString();
                    Objects.requireNonNull(v);
                    linkedHashMap.put(k, v);
                }
                return new MemoryCache.Key(string, linkedHashMap);
            }
            // Kinds 23 and up are the map SDK's own parcelables (merged into this creator by the
            // shrinker); they are read by the SDK's creators, whose fields are private.
            case 23: {
                return BusLineItem.CREATOR.createFromParcel(in);
            }
            case 24: {
                return BusStationItem.CREATOR.createFromParcel(in);
            }
            case 25: {
                return CloudImage.CREATOR.createFromParcel(in);
            }
            case 26: {
                return CloudItem.CREATOR.createFromParcel(in);
            }
            case 27: {
                return CloudItemDetail.CREATOR.createFromParcel(in);
            }
            case 28: {
                return LatLonPoint.CREATOR.createFromParcel(in);
            }
            // Any kind above 28 or below 0 lands here and reads a LatLonSharePoint.
            default: {
                return LatLonSharePoint.CREATOR.createFromParcel(in);
            }
        }
    }
}
