/*
 * Immutable value pairing a device module to query with a firmware target to upgrade and an
 * integer name id; equality and hashing use all three fields, so items compare by content.
 */
package biz.selrevio.pilot.bu.rcu.ui.component;

import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareTarget;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("all")
public final class DeviceCheckItem {
    public final int nameResId;
    public final DeviceModule queryDevice;
    public final FirmwareTarget upgradeDevice;

    public DeviceCheckItem(DeviceModule queryDevice, FirmwareTarget upgradeDevice, int nameResId) {
        // A null module or target fails here at construction, so later code such as hashCode can
        // dereference the fields without checks.
        Intrinsics.checkNotNullParameter(queryDevice, "queryDevice");
        Intrinsics.checkNotNullParameter(upgradeDevice, "upgradeDevice");
        this.queryDevice = queryDevice;
        this.upgradeDevice = upgradeDevice;
        this.nameResId = nameResId;
    }

    @Override
    public final String toString() {
        // Produces text of the form DeviceCheckItem(queryDevice=X, upgradeDevice=Y, nameResId=N).
        StringBuilder builder = new StringBuilder("DeviceCheckItem(queryDevice=");
        builder.append(this.queryDevice);
        builder.append(", upgradeDevice=");
        builder.append(this.upgradeDevice);
        builder.append(", nameResId=");
        builder.append(this.nameResId);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceCheckItem)) {
            return false;
        }
        DeviceCheckItem deviceCheckItem = (DeviceCheckItem)other;
        // Identity comparison is enough because both fields hold enum constants.
        return this.queryDevice == deviceCheckItem.queryDevice
                && this.upgradeDevice == deviceCheckItem.upgradeDevice
                && this.nameResId == deviceCheckItem.nameResId;
    }

    @Override
    public final int hashCode() {
        // Computes (upgradeDevice hash + queryDevice hash × 31) × 31 + nameResId, wrapping on
        // overflow; e.g. query hash 2, upgrade hash 3 and id 5 give (3 + 62) × 31 + 5 = 2020.
        return Integer.hashCode(this.nameResId)
                + ((this.upgradeDevice.hashCode() + (this.queryDevice.hashCode() * 0x1F)) * 0x1F);
    }
}
