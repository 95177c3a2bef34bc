/*
 * Collects one link quality report as nineteen fields and writes it to a Parcel. The no-argument
 * constructor leaves the five ints at zero and the rest null, so a parser can fill them one setter
 * at a time; the full constructor sets all nineteen at once. Two getters derive values from stored
 * fields instead of storing more. Equality, hash and toString cover the nineteen stored fields,
 * and writeToParcel emits them in declaration order.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;
import app.rcu.decode.UnsignedBox;
import kotlin.UInt;

/**
 * Link quality report (command 41): five plain values, ten optional ones (absent on the wire as all ones) and four optional packet counters.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class LinkInfo implements Parcelable {
    /**
     * The five plain ints are always present. A report that never sets one keeps zero, which
     * equals and the Parcel treat as a real value.
     */
    private int frequency;
    private int packetLossRate;
    private int signalQuality;
    private int upstreamBandwidth;
    private int downstreamBandwidth;
    /**
     * Boxed so that null can mark a value the report did not carry; writeToParcel turns null into
     * a single 0 flag.
     */
    private Integer rssi;
    private Integer snr;
    private Integer skyRssi;
    private Integer skySnr;
    private Integer uplinkLatency;
    private Integer downlinkLatency;
    private Integer channelNumber;
    private Integer antennaRssi;
    private Integer antennaSnr;
    private Integer antennaQuality;
    /**
     * Unsigned counters held as kotlin.UInt objects, null when the report did not carry them.
     */
    private UInt sentPackets;
    private UInt receivedPackets;
    private UInt lostPackets;
    private UInt errorPackets;

    /** Starts empty; the parser fills the fields through the setters. */
    public LinkInfo() {
    }

    /**
     * Takes the fields in declaration order, the same order writeToParcel uses. With nineteen
     * positional arguments, swapped neighbours such as rssi and snr compile without complaint.
     */
    public LinkInfo(int frequency, int packetLossRate, int signalQuality, int upstreamBandwidth, int downstreamBandwidth, Integer rssi, Integer snr, Integer skyRssi, Integer skySnr, Integer uplinkLatency, Integer downlinkLatency, Integer channelNumber, Integer antennaRssi, Integer antennaSnr, Integer antennaQuality, UInt sentPackets, UInt receivedPackets, UInt lostPackets, UInt errorPackets) {
        this.frequency = frequency;
        this.packetLossRate = packetLossRate;
        this.signalQuality = signalQuality;
        this.upstreamBandwidth = upstreamBandwidth;
        this.downstreamBandwidth = downstreamBandwidth;
        this.rssi = rssi;
        this.snr = snr;
        this.skyRssi = skyRssi;
        this.skySnr = skySnr;
        this.uplinkLatency = uplinkLatency;
        this.downlinkLatency = downlinkLatency;
        this.channelNumber = channelNumber;
        this.antennaRssi = antennaRssi;
        this.antennaSnr = antennaSnr;
        this.antennaQuality = antennaQuality;
        this.sentPackets = sentPackets;
        this.receivedPackets = receivedPackets;
        this.lostPackets = lostPackets;
        this.errorPackets = errorPackets;
    }

    public final int getFrequency() {
        return frequency;
    }

    public final void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public final int getPacketLossRate() {
        return packetLossRate;
    }

    /**
     * No range check: any int is stored, and getDataValidPackages subtracts it from 100 as is.
     */
    public final void setPacketLossRate(int packetLossRate) {
        this.packetLossRate = packetLossRate;
    }

    public final int getSignalQuality() {
        return signalQuality;
    }

    public final void setSignalQuality(int signalQuality) {
        this.signalQuality = signalQuality;
    }

    public final int getUpstreamBandwidth() {
        return upstreamBandwidth;
    }

    public final void setUpstreamBandwidth(int upstreamBandwidth) {
        this.upstreamBandwidth = upstreamBandwidth;
    }

    public final int getDownstreamBandwidth() {
        return downstreamBandwidth;
    }

    public final void setDownstreamBandwidth(int downstreamBandwidth) {
        this.downstreamBandwidth = downstreamBandwidth;
    }

    public final Integer getRssi() {
        return rssi;
    }

    /**
     * Passing null marks RSSI as absent, which also makes getSignalLevel return null.
     */
    public final void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public final Integer getSnr() {
        return snr;
    }

    public final void setSnr(Integer snr) {
        this.snr = snr;
    }

    public final Integer getSkyRssi() {
        return skyRssi;
    }

    public final void setSkyRssi(Integer skyRssi) {
        this.skyRssi = skyRssi;
    }

    public final Integer getSkySnr() {
        return skySnr;
    }

    public final void setSkySnr(Integer skySnr) {
        this.skySnr = skySnr;
    }

    public final Integer getUplinkLatency() {
        return uplinkLatency;
    }

    public final void setUplinkLatency(Integer uplinkLatency) {
        this.uplinkLatency = uplinkLatency;
    }

    public final Integer getDownlinkLatency() {
        return downlinkLatency;
    }

    public final void setDownlinkLatency(Integer downlinkLatency) {
        this.downlinkLatency = downlinkLatency;
    }

    public final Integer getChannelNumber() {
        return channelNumber;
    }

    public final void setChannelNumber(Integer channelNumber) {
        this.channelNumber = channelNumber;
    }

    public final Integer getAntennaRssi() {
        return antennaRssi;
    }

    public final void setAntennaRssi(Integer antennaRssi) {
        this.antennaRssi = antennaRssi;
    }

    public final Integer getAntennaSnr() {
        return antennaSnr;
    }

    public final void setAntennaSnr(Integer antennaSnr) {
        this.antennaSnr = antennaSnr;
    }

    public final Integer getAntennaQuality() {
        return antennaQuality;
    }

    public final void setAntennaQuality(Integer antennaQuality) {
        this.antennaQuality = antennaQuality;
    }

    public final UInt getSentPackets() {
        return sentPackets;
    }

    public final void setSentPackets(UInt sentPackets) {
        // Takes null to mark the counter absent; writeToParcel then writes only its 0 flag.
        this.sentPackets = sentPackets;
    }

    public final UInt getReceivedPackets() {
        return receivedPackets;
    }

    public final void setReceivedPackets(UInt receivedPackets) {
        this.receivedPackets = receivedPackets;
    }

    public final UInt getLostPackets() {
        return lostPackets;
    }

    public final void setLostPackets(UInt lostPackets) {
        this.lostPackets = lostPackets;
    }

    public final UInt getErrorPackets() {
        return errorPackets;
    }

    public final void setErrorPackets(UInt errorPackets) {
        this.errorPackets = errorPackets;
    }

    /**
     * Written for the rebuild (the top bar's LinkInfoCollector reads these two names): the ground
     * link's signal level is the RSSI of this report, null when the report lacks it.
     */
    public final Integer getSignalLevel() {
        // Returns the same object getRssi returns, so the two always agree.
        return rssi;
    }

    /**
     * Written for the rebuild (LinkInfoCollector speaks it as a percentage): the share of data packets
     * that arrived valid, 100 less the packet loss rate.
     */
    public final int getDataValidPackages() {
        // A packetLossRate of 7 yields 93. Nothing clamps the result, so a rate of 120 yields -20,
        // and a report that never set the rate yields 100.
        return 100 - packetLossRate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null and other types; the class is final, so no subclass can make the
        // comparison one-sided.
        if (!(o instanceof LinkInfo)) return false;
        LinkInfo other = (LinkInfo) o;
        // Compares the nineteen stored fields only. getSignalLevel and getDataValidPackages derive
        // from rssi and packetLossRate, so they agree whenever equals does.
        return frequency == other.frequency && packetLossRate == other.packetLossRate && signalQuality == other.signalQuality && upstreamBandwidth == other.upstreamBandwidth && downstreamBandwidth == other.downstreamBandwidth && Objects.equals(rssi, other.rssi) && Objects.equals(snr, other.snr) && Objects.equals(skyRssi, other.skyRssi) && Objects.equals(skySnr, other.skySnr) && Objects.equals(uplinkLatency, other.uplinkLatency) && Objects.equals(downlinkLatency, other.downlinkLatency) && Objects.equals(channelNumber, other.channelNumber) && Objects.equals(antennaRssi, other.antennaRssi) && Objects.equals(antennaSnr, other.antennaSnr) && Objects.equals(antennaQuality, other.antennaQuality) && Objects.equals(sentPackets, other.sentPackets) && Objects.equals(receivedPackets, other.receivedPackets) && Objects.equals(lostPackets, other.lostPackets) && Objects.equals(errorPackets, other.errorPackets);
    }

    @Override
    public int hashCode() {
        // Hashes the same nineteen fields as equals, so equal reports share a hash. Every field
        // has a setter, so changing one after the report is used as a hash key moves its hash.
        return Objects.hash(frequency, packetLossRate, signalQuality, upstreamBandwidth, downstreamBandwidth, rssi, snr, skyRssi, skySnr, uplinkLatency, downlinkLatency, channelNumber, antennaRssi, antennaSnr, antennaQuality, sentPackets, receivedPackets, lostPackets, errorPackets);
    }

    @Override
    public String toString() {
        // Prints null for absent optional fields and each UInt in its own toString form.
        return "LinkInfo(" + "frequency=" + frequency + ", " + "packetLossRate=" + packetLossRate + ", " + "signalQuality=" + signalQuality + ", " + "upstreamBandwidth=" + upstreamBandwidth + ", " + "downstreamBandwidth=" + downstreamBandwidth + ", " + "rssi=" + rssi + ", " + "snr=" + snr + ", " + "skyRssi=" + skyRssi + ", " + "skySnr=" + skySnr + ", " + "uplinkLatency=" + uplinkLatency + ", " + "downlinkLatency=" + downlinkLatency + ", " + "channelNumber=" + channelNumber + ", " + "antennaRssi=" + antennaRssi + ", " + "antennaSnr=" + antennaSnr + ", " + "antennaQuality=" + antennaQuality + ", " + "sentPackets=" + sentPackets + ", " + "receivedPackets=" + receivedPackets + ", " + "lostPackets=" + lostPackets + ", " + "errorPackets=" + errorPackets + ')';
    }

    @Override
    public int describeContents() {
        // Returns 0: the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The five plain ints come first with no flag, so a reader takes exactly five ints before
        // the first optional one.
        out.writeInt(frequency);
        out.writeInt(packetLossRate);
        out.writeInt(signalQuality);
        out.writeInt(upstreamBandwidth);
        out.writeInt(downstreamBandwidth);
        // Each optional field becomes one int 0 when null, or an int 1 followed by the value. An
        // rssi of -70 gives 1, -70, while a null rssi gives only 0, so the Parcel's length depends
        // on which fields are set.
        if (rssi == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Unboxing happens only in the non-null branch, where it cannot throw.
            out.writeInt(rssi);
        }
        if (snr == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(snr);
        }
        if (skyRssi == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(skyRssi);
        }
        if (skySnr == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(skySnr);
        }
        if (uplinkLatency == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(uplinkLatency);
        }
        if (downlinkLatency == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(downlinkLatency);
        }
        // The fields follow declaration order. A reader that skips or reorders one optional field
        // misreads every later flag as a value, or a value as a flag.
        if (channelNumber == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(channelNumber);
        }
        if (antennaRssi == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(antennaRssi);
        }
        if (antennaSnr == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(antennaSnr);
        }
        if (antennaQuality == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(antennaQuality);
        }
        // The four unsigned counters use the same flag scheme; a present value passes through
        // UnsignedBox.intOf to get the int that writeInt takes.
        if (sentPackets == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(UnsignedBox.intOf(sentPackets));
        }
        if (receivedPackets == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(UnsignedBox.intOf(receivedPackets));
        }
        if (lostPackets == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(UnsignedBox.intOf(lostPackets));
        }
        // errorPackets is the last value written. The Parcel holds nineteen ints when all fourteen
        // optional fields are null, and thirty-three when all are set.
        if (errorPackets == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(UnsignedBox.intOf(errorPackets));
        }
    }

    /**
     * Reading is handed to RcuParcelCreator; whatever it reads has to follow the order and flag
     * scheme written above.
     */
    @SuppressWarnings("unchecked")
    public static final Creator<LinkInfo> CREATOR = (Creator) new RcuParcelCreator(9);
}
