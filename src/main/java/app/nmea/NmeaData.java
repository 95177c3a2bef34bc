/*
 * Holds the split-up parts of one NMEA sentence as strings: talker, sentence type, field text, the
 * combined start-and-fields text and the checksum. The start marker is fixed by the constructor
 * rather than passed in. equals, hashCode and toString cover all six fields, start included.
 */
package app.nmea;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.m1_2;

public final class NmeaData {
    /**
     * $
     */
    public final String start;
    /**
     * 发送方标识
     */
    public final String talkerId;
    /**
     * 语句类型
     */
    public final String sentenceId;
    /**
     * 语句中要素
     */
    public final String filedStr;
    /**
     * 从$到*的序列
     */
    public final String startAndField;
    /**
     * checksum
     */
    public final String checkSum;

    public NmeaData(String talkerId, String sentenceId, String filedStr, String startAndField, String checkSum) {
        // This value is constant, so it never separates two instances in equals; it still feeds
        // hashCode and toString.
        this.start = "$";
        this.talkerId = talkerId;
        this.sentenceId = sentenceId;
        this.filedStr = filedStr;
        this.startAndField = startAndField;
        this.checkSum = checkSum;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on start and checkSum with no null branch; the hash of start,
        // times 31, seeds the nested fold.
        return m1_2.e(this.startAndField, m1_2.e(this.filedStr, m1_2.e(this.sentenceId, m1_2.e(this.talkerId, this.start.hashCode() * 31, 31), 31), 31), 31) + this.checkSum.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is NMEAData.
        return m1_2.p(new StringBuilder("NMEAData(start=").append(this.start).append(", talkerId=").append(this.talkerId).append(", sentenceId=").append(this.sentenceId).append(", filedStr=").append(this.filedStr).append(", startAndField=").append(this.startAndField).append(", checkSum="), this.checkSum, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NmeaData)) {
            return false;
        }
        NmeaData nmeaData = (NmeaData) obj;
        // Fields compare in the same order hashCode folds them, and areEqual treats two nulls as
        // equal.
        if (!Intrinsics.areEqual(this.start, nmeaData.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.talkerId, nmeaData.talkerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sentenceId, nmeaData.sentenceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filedStr, nmeaData.filedStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startAndField, nmeaData.startAndField)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkSum, nmeaData.checkSum)) {
            return false;
        }
        return true;
    }
}
