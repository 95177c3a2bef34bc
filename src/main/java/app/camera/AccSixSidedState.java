/*
 * Mutable set of six booleans, one per side of the device, all starting false. Equality, hashing
 * and the text form cover every flag, so two states are equal exactly when the same sides are set.
 */
package app.camera;

/**
 * Defines the ACC state of the device on all six sides.
 */
public final class AccSixSidedState {
    public boolean back = false;
    public boolean bottom = false;
    public boolean front = false;
    public boolean left = false;
    public boolean right = false;
    public boolean up = false;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccSixSidedState)) {
            return false;
        }
        AccSixSidedState other = (AccSixSidedState) obj;
        return this.up == other.up && this.bottom == other.bottom && this.left == other.left && this.right == other.right && this.front == other.front && this.back == other.back;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.up);
        // Folds the flags in up, bottom, left, right, front, back order with factor 31.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so setting any flag after the
        // object is stored as a hash key changes its hash.
        return (((((((((result * 31) + Boolean.hashCode(this.bottom)) * 31) + Boolean.hashCode(this.left)) * 31) + Boolean.hashCode(this.right)) * 31) + Boolean.hashCode(this.front)) * 31) + Boolean.hashCode(this.back);
    }

    @Override
    public final String toString() {
        return "AccSixSidedState(up=" + this.up + ", bottom=" + this.bottom + ", left=" + this.left + ", right=" + this.right + ", front=" + this.front + ", back=" + this.back + ")";
    }
}
