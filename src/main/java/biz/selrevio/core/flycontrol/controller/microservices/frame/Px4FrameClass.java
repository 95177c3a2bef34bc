/*
 * Represents a frame class by an integer value and a name alias, always reports itself as defined,
 * and bases equality and hashing on both fields.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame;

import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;

public final class Px4FrameClass implements FrameClass2 {
    public final int value;
    public final String nameAlias;

    public Px4FrameClass(int value, String nameAlias) {
        Intrinsics.checkNotNullParameter(nameAlias, "nameAlias");
        this.value = value;
        this.nameAlias = nameAlias;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Px4FrameClass(value=");
        sb.append(this.value);
        sb.append(", nameAlias=");
        return m1_2.p(sb, this.nameAlias, ')');
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Px4FrameClass)) {
            return false;
        }
        // The value is compared first, so the alias is checked only when the values already agree.
        return this.value != ((Px4FrameClass)o).value ? false : Intrinsics.areEqual(this.nameAlias, ((Px4FrameClass)o).nameAlias);
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so value 3 adds 93 to the alias hash.
        return this.nameAlias.hashCode() + Integer.hashCode(this.value) * 31;
    }

    @Override
    public String getNameAlias() {
        return this.nameAlias;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Every instance answers true, whatever its value or alias.
     */
    @Override
    public boolean hasDefined() {
        return true;
    }
}
