/*
 * Pairs a CameraLineOption with a name as an immutable value whose equality, hash and text form
 * use both fields.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.text.m1_2;
import biz.selrevio.pilot.camera.ui.operation.CameraLineOption;

public final class LineFrame {
    public final CameraLineOption cameraLineType;
    public final String name;

    public LineFrame(CameraLineOption cameraLineType, String name) {
        // Both arguments are checked for null so hashCode can dereference them directly.
        Intrinsics.checkNotNullParameter(cameraLineType, "cameraLineType");
        Intrinsics.checkNotNullParameter(name, "name");
        this.cameraLineType = cameraLineType;
        this.name = name;
    }

    @Override
    public final String toString() {
        return m1_2.p(new StringBuilder("LineFrame(cameraLineType=").append(this.cameraLineType).append(", name="), this.name, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LineFrame)) {
                return false;
            }
            LineFrame lineFrame = (LineFrame) obj;
            // cameraLineType is compared by reference rather than with equals, so two LineFrames
            // match only when they hold the same option instance and equal names.
            if (this.cameraLineType != lineFrame.cameraLineType || !Intrinsics.areEqual(this.name, lineFrame.name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds the name's hash to 31 times the option's hash.
        return this.name.hashCode() + (this.cameraLineType.hashCode() * 31);
    }
}
