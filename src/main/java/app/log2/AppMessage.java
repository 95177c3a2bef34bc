/*
 * Builds one log entry from a level, text, module number and millisecond timestamp, plus a timeout
 * value that the constructor picks from LogColors by level. repeatCount is the only mutable field;
 * it starts at 0 and repeatSuffix renders it. matches compares only info and module, ignoring
 * level and time.
 */
package app.log2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.text.m1_2;

import kotlin.NoWhenBranchMatchedException;

public final class AppMessage {
    public final LogLevel type;
    public final String info;
    public final int module;
    public final long time;
    public int repeatCount;
    public final long timeout;

    /** A message of [module] stamped with the current time (the form Kotlin callers use; defaults bit 8). */
    public AppMessage(LogLevel type, String info, int module) {
        this(type, info, module, 8);
    }

    // Bit 4 of defaults zeroes the module, bit 8 stamps the current time
    public AppMessage(LogLevel type, String info, int module, int defaults) {
        // time is read before the null checks; without bit 8 it stays 0.
        long time = (defaults & 8) != 0 ? System.currentTimeMillis() : 0L;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(info, "info");
        this.type = type;
        this.info = info;
        // With bit 4 set the module argument is ignored, e.g. module 7 with defaults 12 (8 | 4)
        // stores module 0 and the current time.
        this.module = (defaults & 4) != 0 ? 0 : module;
        this.time = time;
        this.repeatCount = 0;
        long color;
        // Each of the eight levels maps to its own LogColors value; any other constant reaching
        // the default branch makes the constructor throw NoWhenBranchMatchedException.
        switch (type) {
            case EMERGENCY:
                color = LogColors.emergencyColor;
                break;
            case ALERT:
                color = LogColors.alertColor;
                break;
            case CRITICAL:
                color = LogColors.criticalColor;
                break;
            case ERROR:
                color = LogColors.errorColor;
                break;
            case WARNING:
                color = LogColors.warningColor;
                break;
            case NOTICE:
                color = LogColors.noticeColor;
                break;
            case INFO:
                color = LogColors.infoColor;
                break;
            case DEBUG:
                color = LogColors.debugColor;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.timeout = color;
    }

    /**
     * Shows repeatCount + 1 in brackets: 0 gives an empty string, 2 gives "[3]".
     */
    public final String repeatSuffix() {
        return this.repeatCount > 0 ? "[" + (this.repeatCount + 1) + "]" : "";
    }

    /**
     * Unlike equals, which also needs the same type, time and repeatCount, this ignores level and
     * time, so entries with the same text and module match even when logged at different levels or
     * moments.
     */
    public final boolean matches(AppMessage appMessage) {
        Intrinsics.checkNotNullParameter(appMessage, "appMessage");
        return Intrinsics.areEqual(this.info, appMessage.info) && this.module == appMessage.module;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppMessage)) {
            return false;
        }
        AppMessage appMessage = (AppMessage) obj;
        if (this.type != appMessage.type || !Intrinsics.areEqual(this.info, appMessage.info) || this.module != appMessage.module || this.time != appMessage.time || this.repeatCount != appMessage.repeatCount) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same five fields that equals compares; timeout is left out of both.
     */
    public int hashCode() {
        return Integer.hashCode(this.repeatCount) + androidx.activity.b_2.e(this.time, androidx.activity.b_2.d(this.module, m1_2.e(this.info, this.type.hashCode() * 31, 31), 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AppMessage(type=");
        sb.append(this.type);
        sb.append(", info=");
        sb.append(this.info);
        sb.append(", module=");
        sb.append(this.module);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", repeatCount=");
        return androidx.activity.b_2.o(sb, this.repeatCount, ')');
    }
}
