/*
 * Mutable pair of an on/off flag and an optional stabilization status, filled in through the
 * setters. The flag starts as false and the status as null.
 */
package app.camera;

/**
 * Status of the electronic stabilization operation.
 */
public final class ElectronicStabilizeStatus {
    public boolean open = false;
    public StabilizeStatus sta = null;

    public final void setOpen(boolean open) {
        this.open = open;
    }

    public final void setSta(StabilizeStatus stabilizeStatus) {
        this.sta = stabilizeStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElectronicStabilizeStatus)) {
            return false;
        }
        ElectronicStabilizeStatus otherStatus = (ElectronicStabilizeStatus) other;
        if (this.open != otherStatus.open) {
            return false;
        }
        // Status values are compared by identity, so two null statuses are equal and a null status
        // never equals a set one.
        return this.sta == otherStatus.sta;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.open);
        StabilizeStatus stabilizeStatus = this.sta;
        // A null status contributes 0. For example, a closed instance with no status hashes to
        // 1237*31 = 38347.
        return (result * 31) + (stabilizeStatus == null ? 0 : stabilizeStatus.hashCode());
    }

    @Override
    public final String toString() {
        return "ElectronicStabilizeStatus(open=" + this.open + ", sta=" + this.sta + ")";
    }
}
