/*
 * Value object for a custom warning: a measured value, the speech message type it belongs to and a
 * priority. The one constructor always sets the priority to MIDDLE, so callers cannot choose it.
 * Equality and hashing still include the priority alongside the value and the type.
 */
package alarm.alert;

import kotlin.jvm.internal.Intrinsics;

public final class CustomWarnMessage {
    public final SpeechMessageType customBroadcastType;
    public final Priority priority;
    public final float value;

    public CustomWarnMessage(float value, SpeechMessageType customBroadcastType) {
        Priority priority = Priority.MIDDLE;
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(customBroadcastType, "customBroadcastType");
        this.value = value;
        this.priority = priority;
        this.customBroadcastType = customBroadcastType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomWarnMessage)) {
            return false;
        }
        CustomWarnMessage customWarnMessage = (CustomWarnMessage) obj;
        if (Float.compare(this.value, customWarnMessage.value) != 0 || this.priority != customWarnMessage.priority || this.customBroadcastType != customWarnMessage.customBroadcastType) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds with multiplier 31 in the order value, priority, type; the value enters as its
        // float bits, which matches the Float.compare test in equals.
        return this.customBroadcastType.hashCode() + ((this.priority.hashCode() + (Float.floatToIntBits(this.value) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomWarnMessage(value=");
        sb.append(this.value);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", customBroadcastType=");
        sb.append(this.customBroadcastType);
        sb.append(')');
        return sb.toString();
    }
}
