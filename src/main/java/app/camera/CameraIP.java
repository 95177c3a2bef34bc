/*
 * Mutable holder for IP, gateway, mask, video IP and video port, all nullable, with null-safe
 * equality and hashing over all five fields.
 */
package app.camera;

public final class CameraIP {
    /**
     * Fields are public and are assigned directly, and with only the default constructor they all
     * start as null.
     */
    public String gateWay;
    public String ip;
    public String mask;
    public String videoIp;
    /**
     * Boxed, so it can be null; a null port hashes as 0 and equals only another null.
     */
    public Integer videoPort;

    public final String getGateWay() {
        return this.gateWay;
    }

    public final String getIp() {
        return this.ip;
    }

    public final String getMask() {
        return this.mask;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraIP)) {
            return false;
        }
        CameraIP cameraIP = (CameraIP) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.ip, cameraIP.ip) && kotlin.jvm.internal.Intrinsics.areEqual(this.gateWay, cameraIP.gateWay) && kotlin.jvm.internal.Intrinsics.areEqual(this.mask, cameraIP.mask) && kotlin.jvm.internal.Intrinsics.areEqual(this.videoIp, cameraIP.videoIp) && kotlin.jvm.internal.Intrinsics.areEqual(this.videoPort, cameraIP.videoPort);
    }

    @Override
    public final int hashCode() {
        String ip = this.ip;
        int videoPortHash = 0;
        // Each field contributes its hash, or 0 for null, folded as (previous + hash) * 31 in the
        // order ip, gateWay, mask, videoIp, with videoPort added last without the multiplier.
        int ipHash = (ip == null ? 0 : ip.hashCode()) * 31;
        String gateWay = this.gateWay;
        int gateWayHash = (ipHash + (gateWay == null ? 0 : gateWay.hashCode())) * 31;
        String mask = this.mask;
        int maskHash = (gateWayHash + (mask == null ? 0 : mask.hashCode())) * 31;
        String videoIp = this.videoIp;
        int videoIpHash = (maskHash + (videoIp == null ? 0 : videoIp.hashCode())) * 31;
        Integer videoPort = this.videoPort;
        if (videoPort != null) {
            videoPortHash = videoPort.hashCode();
        }
        return videoIpHash + videoPortHash;
    }

    @Override
    public final String toString() {
        return "CameraIP(ip=" + this.ip + ", gateWay=" + this.gateWay + ", mask=" + this.mask + ", videoIp=" + this.videoIp + ", videoPort=" + this.videoPort + ")";
    }
}
