/*
 * Holds one gimbal turn option as an immutable value: an AlignMode direction, an image resource id
 * and a name resource id. Equality and hash cover all three fields, so two options with the same
 * direction but different ids count as different.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component;

import app.camera.AlignMode;

public final class GimbalTurnData {
    public final AlignMode direction;
    public final int resId;
    public final int nameRes;
    
    public GimbalTurnData(final AlignMode direction, final int resId, final int nameRes) {
        // A null direction is rejected with an exception that names the direction parameter, so
        // hashCode can later call direction.hashCode() without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)direction, "direction");
        this.direction = direction;
        this.resId = resId;
        this.nameRes = nameRes;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GimbalTurnData)) {
            return false;
        }
        final GimbalTurnData gimbalTurnData = (GimbalTurnData)o;
        // direction is compared by reference with ==, and both ids are compared as ints.
        return this.direction == gimbalTurnData.direction && this.resId == gimbalTurnData.resId && this.nameRes == gimbalTurnData.nameRes;
    }
    
    @Override
    public final int hashCode() {
        // The hash of nameRes is added to the helper's result for resId and direction's hash times
        // 31, which gives the same value for equal instances.
        return Integer.hashCode(this.nameRes) + androidx.activity.b_2.d(this.resId, this.direction.hashCode() * 31, 31);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GimbalTurnData(direction=");
        sb.append(this.direction);
        sb.append(", resId=");
        sb.append(this.resId);
        sb.append(", nameRes=");
        return androidx.activity.b_2.o(sb, this.nameRes, ')');
    }
}
