/*
 * Pairs a push target URL with an on/off flag, compared by value.
 */
package biz.selrevio.camera;

public final class PusherOptions {
    public final String pusherUrl;
    public final boolean enable;

    public PusherOptions(String pusherUrl, boolean enable) {
        this.pusherUrl = pusherUrl;
        this.enable = enable;
    }

    @Override
    public final String toString() {
        return androidx.activity.b_2.r(new StringBuilder("PusherOptions(pusherUrl=").append(pusherUrl)
                .append(", enable="), enable, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PusherOptions)) {
            return false;
        }
        PusherOptions other = (PusherOptions) o;
        // Unlike hashCode, this URL check is null-safe.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(pusherUrl, other.pusherUrl)) {
            return false;
        }
        return enable == other.enable;
    }

    @Override
    public final int hashCode() {
        // pusherUrl must be non-null to hash; for pusherUrl "a" and enable true this gives 97 * 31
        // + 1231 = 4238.
        int hash = pusherUrl.hashCode() * 31;
        return Boolean.hashCode(enable) + hash;
    }
}
