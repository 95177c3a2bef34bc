/*
 * Immutable record of one camera event: a LogLevel, a CameraErrorCode type and a timestamp in
 * timeMills, with value equality over all three.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class CameraMessage {
    public final LogLevel level;
    public final long timeMills;
    public final CameraErrorCode type;

    /**
     * level and type are null-checked; timeMills is stored as given, with no range check.
     */
    public CameraMessage(LogLevel logLevel, CameraErrorCode cameraErrorCode, long timeMills) {
        Intrinsics.checkNotNullParameter(logLevel, "level");
        Intrinsics.checkNotNullParameter(cameraErrorCode, "type");
        this.level = logLevel;
        this.type = cameraErrorCode;
        this.timeMills = timeMills;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CameraMessage) {
            CameraMessage other = (CameraMessage) obj;
            return this.level == other.level && this.type == other.type && this.timeMills == other.timeMills;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CameraMessage(level=");
        builder.append(this.level);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", timeMills=");
        return androidx.activity.b_2.p(builder, this.timeMills, ')');
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low; example: level hash L, type hash T
        // and timeMills 5 give (T + L * 31) * 31 + 5.
        return Long.hashCode(this.timeMills) + ((this.type.hashCode() + (this.level.hashCode() * 31)) * 31);
    }
}
