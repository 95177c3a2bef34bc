/*
 * Value object for one network setup: an IP address and a gateway supplied by the caller, a mask
 * fixed at 24, and an interface name picked from the device model. equals compares all four
 * fields, and hashCode and toString read the same four. Two instances built from equal strings on
 * the same device are therefore equal.
 */
package biz.selrevio.pilot.network.rcu.util;

import android.os.Build;

import androidx.compose.foundation.text.m1_2;

public final class IpConfig {
    public final int mask;

    public final String ipAddress;

    public final String gatewayAddress;

    public final String iFace;

    public IpConfig(String ipAddress, String gatewayAddress) {
        // "Standard_94" devices expose the network over USB instead of Ethernet
        String iFace = kotlin.jvm.internal.Intrinsics.areEqual(Build.MODEL, "Standard_94") ? "usb0" : "eth0";
        this.ipAddress = ipAddress;
        // The mask is not a parameter, so every instance gets 24 whatever addresses are passed.
        this.mask = 24;
        this.gatewayAddress = gatewayAddress;
        this.iFace = iFace;
    }

    @Override
    public final int hashCode() {
        // ipAddress is dereferenced here, so hashCode throws NullPointerException for a null
        // ipAddress even though equals accepts one.
        int hashCode = this.ipAddress.hashCode() * 31;
        int iD = androidx.activity.b_2.d(this.mask, hashCode, 31);
        return this.iFace.hashCode() + m1_2.e(this.gatewayAddress, iD, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbU = new StringBuilder("IpConfigModel(ipAddress=").append(this.ipAddress).append(", mask=");
        sbU.append(this.mask);
        sbU.append(", gatewayAddress=");
        sbU.append(this.gatewayAddress);
        sbU.append(", iFace=");
        return m1_2.p(sbU, this.iFace, ')');
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IpConfig)) {
            return false;
        }
        IpConfig ipConfig = (IpConfig) object;
        String ipAddress = ipConfig.ipAddress;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ipAddress, ipAddress)) {
            return false;
        }
        // The constructor always sets 24, so this check never rejects two instances of this class.
        if (this.mask != ipConfig.mask) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.gatewayAddress, ipConfig.gatewayAddress)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.iFace, ipConfig.iFace)) {
            return false;
        }

        return true;
    }
}
