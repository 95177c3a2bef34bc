/*
 * Immutable outcome of an operation: a status, a non-null message and an optional payload of any
 * type. The four-argument constructor clears the message or payload through a bit mask and then
 * hands off to the three-argument one, which does the null checks. equals, hashCode and toString
 * cover exactly those three fields.
 */
package app.ftp;

import androidx.compose.foundation.text.m1_2;

import java.io.Serializable;

public final class Result {
    public final ResultStatus status;
    public final String message;
    public final Object data;

    // Bit 2 of defaults replaces the message with "", bit 4 replaces the data with null
    public Result(ResultStatus resultStatus, String message, Serializable obj, int defaults) {
        // Masking happens before the three-argument constructor checks for null, so with bit 2 set
        // even a null message is accepted and stored as "". FtpResponse's new Result(SUCCESS, "",
        // null, 4) yields data null, and defaults 6 would clear both.
        this(resultStatus, (defaults & 2) != 0 ? "" : message, (defaults & 4) != 0 ? null : obj);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result result = (Result) obj;
        if (this.status != result.status || !kotlin.jvm.internal.Intrinsics.areEqual(this.message, result.message) || !kotlin.jvm.internal.Intrinsics.areEqual(this.data, result.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = m1_2.e(this.message, this.status.hashCode() * 31, 31);
        Object obj = this.data;
        return hash + (obj == null ? 0 : obj.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Result(status=");
        sb.append(this.status);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", data=");
        return m1_2.o(sb, this.data, ')');
    }

    public Result(ResultStatus resultStatus, String message, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultStatus, "status");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.status = resultStatus;
        this.message = message;
        this.data = obj;
    }
}
