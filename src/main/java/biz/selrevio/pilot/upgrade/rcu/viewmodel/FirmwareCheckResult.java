/*
 * Immutable result of a firmware check: a required CheckStatus plus optional UpgradeInfo. The
 * one-argument constructor delegates to the two-argument one with null, and the accessors,
 * equality and hashing all read the same two final fields.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo;
import kotlin.jvm.internal.Intrinsics;

public final class FirmwareCheckResult {
    public final CheckStatus status;

    public final UpgradeInfo upgradeInfo;

    public FirmwareCheckResult(CheckStatus status) {
        // Delegating keeps the null check on status in one place and leaves upgradeInfo null.
        this(status, null);

    }

    public final CheckStatus getStatus() {
        return status;
    }

    public final UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    public FirmwareCheckResult(CheckStatus status, UpgradeInfo upgradeInfo) {
        // status is required, while upgradeInfo may be null when no upgrade details exist.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public final int hashCode() {
        int result = status.hashCode();
        // A null upgradeInfo adds 0, so the hash is then status.hashCode() * 31.
        return result * 31 + (upgradeInfo == null ? 0 : upgradeInfo.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FirmwareCheckResult)) return false;
        FirmwareCheckResult that = (FirmwareCheckResult) other;
        // status is compared by reference; upgradeInfo goes through Intrinsics.areEqual.
        if (this.status != that.status) return false;
        if (!Intrinsics.areEqual(this.upgradeInfo, that.upgradeInfo))
            return false;
        return true;
    }

    @Override
    public final String toString() {
        return "FirmwareCheckResult(status=" + status + ", upgradeInfo=" + upgradeInfo + ")";
    }

}
