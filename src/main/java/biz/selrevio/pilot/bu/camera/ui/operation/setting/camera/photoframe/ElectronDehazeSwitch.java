/*
 * Holds an index paired with a display name, as an immutable value with equality over both fields.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe;

import androidx.compose.foundation.text.m1_2;

public final class ElectronDehazeSwitch {
    public final int index;
    public final String name;

    public ElectronDehazeSwitch(int index, String name) {
        // A null name throws here at construction, which lets hashCode call name.hashCode()
        // without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.index = index;
        this.name = name;
    }

    @Override
    public final String toString() {
        return m1_2.p(new StringBuilder("ElectronDehazeSwitch(index=").append(this.index).append(", name="), this.name, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ElectronDehazeSwitch)) {
                return false;
            }
            ElectronDehazeSwitch electronDehazeSwitch = (ElectronDehazeSwitch) obj;
            if (this.index != electronDehazeSwitch.index || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, electronDehazeSwitch.name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds the name's hash to 31 times the index; for index 2 and name "a" that is 97 + 62 =
        // 159.
        return this.name.hashCode() + (Integer.hashCode(this.index) * 31);
    }
}
