/*
 * Mutable holder for the parts of a parsed RTSP address. RtspClient's constructor fills it field
 * by field. It has value-style equality and hashing, and a string form that hides the password.
 */
package biz.selrevio.protocol.rtsp;

import kotlin.jvm.internal.Intrinsics;

public final class AddressInfo {
    public String contentBase;
    public int port;
    public String pwd;
    public String streamPath;
    /**
     * RtspClient rebuilds this from host, port and path, so it always carries an explicit port and
     * can differ from the address text that was parsed.
     */
    public String url;
    public String user;
    public String host;

    public int hashCode() {
        // Folds url, host, port, user, pwd, streamPath and contentBase in that order with factor
        // 31. url, host and streamPath are dereferenced directly, so each must be set before
        // hashing, while the other three may be null and count as 0.
        int hashCode = (((((((((((this.url.hashCode() * 31) + this.host.hashCode()) * 31) + this.port) * 31) + (this.user == null ? 0 : this.user.hashCode())) * 31) + (this.pwd == null ? 0 : this.pwd.hashCode())) * 31) + this.streamPath.hashCode()) * 31) + (this.contentBase == null ? 0 : this.contentBase.hashCode());
        return hashCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressInfo)) {
            return false;
        }
        AddressInfo addressInfo = (AddressInfo) obj;
        if (Intrinsics.areEqual(this.url, addressInfo.url)) {

        } else {
            return false;
        }

        if (Intrinsics.areEqual(this.host, addressInfo.host) != false && this.port == addressInfo.port) {

        } else {
            return false;
        }

        if (Intrinsics.areEqual(this.user, addressInfo.user)) {

        } else {
            return false;
        }
        if (Intrinsics.areEqual(this.pwd, addressInfo.pwd)) {

        } else {
            return false;
        }
        if (Intrinsics.areEqual(this.streamPath, addressInfo.streamPath) != false && Intrinsics.areEqual(this.contentBase, addressInfo.contentBase) != false) {

        } else {
            return false;
        }
        return true;
    }

    public String toString() {
        // Any non-null password prints as ****** so logged instances do not show it, and a null
        // password prints as null.
        return "AddressInfo(url=" + this.url + ", host=" + this.host + ", port=" + this.port + ", user=" + this.user + ", pwd=" + (this.pwd == null ? null : "******") + ", streamPath=" + this.streamPath + ", contentBase=" + this.contentBase + ')';
    }
}
