/*
 * Mutable holder for six RCU system settings: five ints and a nullable lan2PwmMode.
 * SiyiRcuController fills it by creating a new instance on each update. equals and hashCode use
 * all six fields through a chain that multiplies by 31, and toString lists them in declaration
 * order.
 */
package rcu.control;

import java.util.Objects;

public final class SystemInfo {
    public int bindingState;
    public int language;
    public int throttle;
    public int stickMode;
    public int channel15Mode;
    public Integer lan2PwmMode;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemInfo)) {
            return false;
        }
        SystemInfo systemInfo = (SystemInfo) obj;
        if (this.bindingState != systemInfo.bindingState) {
            return false;
        }
        if (this.language != systemInfo.language) {
            return false;
        }
        if (this.throttle != systemInfo.throttle) {
            return false;
        }
        if (this.stickMode != systemInfo.stickMode) {
            return false;
        }
        if (this.channel15Mode != systemInfo.channel15Mode) {
            return false;
        }
        // Objects.equals makes two null lan2PwmMode values equal.
        return Objects.equals(this.lan2PwmMode, systemInfo.lan2PwmMode);
    }

    public final int hashCode() {
        // Each field is folded in as h*31 + next, and int overflow wraps. Example: all ints 0 give
        // 0, while bindingState 1 alone gives 31^5 = 28,629,151 before lan2PwmMode is added.
        int d = ((((Integer.hashCode(this.bindingState) * 31 + Integer.hashCode(this.language)) * 31 + Integer.hashCode(this.throttle)) * 31 + Integer.hashCode(this.stickMode)) * 31 + Integer.hashCode(this.channel15Mode)) * 31;
        Integer num = this.lan2PwmMode;
        // A null lan2PwmMode adds 0, the same as Integer 0, so those two hash alike even though
        // equals tells them apart.
        return d + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemInfo(bindingState=");
        sb.append(this.bindingState);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", throttle=");
        sb.append(this.throttle);
        sb.append(", stickMode=");
        sb.append(this.stickMode);
        sb.append(", channel15Mode=");
        sb.append(this.channel15Mode);
        sb.append(", lan2PwmMode=");
        sb.append(this.lan2PwmMode);
        sb.append(')');
        return sb.toString();
    }
}
