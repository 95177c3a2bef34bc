/*
 * Holds one thermal color option as an immutable value: a ControlGesture value, an image resource
 * id and a display name string. Equality and hash cover all three fields. The name takes part by
 * content and the other two by identity or value.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.text.m1_2;
import app.camera.ControlGesture;

public final class ThermalColorData {
    public final ControlGesture color;
    public final int resId;
    public final String name;
    
    public ThermalColorData(final ControlGesture color, final int resId, final String name) {
        Intrinsics.checkNotNullParameter((Object)color, "color");
        // Both reference fields are rejected when null, which lets equals and hashCode use them
        // directly.
        Intrinsics.checkNotNullParameter((Object)name, "name");
        this.color = color;
        this.resId = resId;
        this.name = name;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThermalColorData)) {
            return false;
        }
        final ThermalColorData thermalColorData = (ThermalColorData)o;
        // color is compared by reference, resId as an int and name by string content through
        // areEqual, so two separately built "Iron" names still match.
        return this.color == thermalColorData.color && this.resId == thermalColorData.resId && Intrinsics.areEqual((Object)this.name, (Object)thermalColorData.name);
    }
    
    @Override
    public final int hashCode() {
        // Adds name's string hash to the helper's result for resId and color's hash times 31.
        // Equal instances therefore hash alike.
        return this.name.hashCode() + androidx.activity.b_2.d(this.resId, this.color.hashCode() * 31, 31);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ThermalColorData(color=");
        sb.append(this.color);
        sb.append(", resId=");
        sb.append(this.resId);
        sb.append(", name=");
        return m1_2.p(sb, this.name, ')');
    }
}
