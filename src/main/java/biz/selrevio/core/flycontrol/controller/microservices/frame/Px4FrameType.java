/*
 * A frame type with an integer value and a name alias, supplying the FrameType accessors plus
 * value-based equals, hashCode and toString.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame;

import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;

public final class Px4FrameType implements FrameType {
    public final int value;
    public final String nameAlias;

    /**
     * The only constructor sets value 0 and a fixed alias, so every instance holds the same data:
     * all instances are equal to each other and share one hash code.
     */
    public Px4FrameType() {
        this.value = 0;
        this.nameAlias = "";
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Px4FrameType(value=");
        sb.append(this.value);
        sb.append(", nameAlias=");
        return m1_2.p(sb, this.nameAlias, ')');
    }

    public final int hashCode() {
        return this.nameAlias.hashCode() + Integer.hashCode(this.value) * 31;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Px4FrameType)) {
            return false;
        }
        Px4FrameType px4FrameType = (Px4FrameType) obj;
        // Values are compared before aliases, which skips the string comparison when the values
        // differ.
        if (this.value != px4FrameType.value) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameAlias, px4FrameType.nameAlias)) {
            return false;
        }
        return true;
    }

    @Override
    public String getNameAlias() {
        return this.nameAlias;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
