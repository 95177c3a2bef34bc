/*
 * Pairs a display name with an IlluminatorMode as a value object whose equality and hash cover
 * both fields.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import messages.IlluminatorMode;

public final class IlluminatorStrobeModeItem {
    public final String name;
    public final IlluminatorMode mode;

    public IlluminatorStrobeModeItem(String name, IlluminatorMode mode) {
        // mode is passed to r7.b_2.i2 with its parameter name before either field is set.
        r7.b_2.i2(mode, "mode");
        this.name = name;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IlluminatorStrobeModeItem)) {
            return false;
        }
        IlluminatorStrobeModeItem illuminatorStrobeModeItem = (IlluminatorStrobeModeItem) other;
        // mode is compared with ==, so equality depends on the two items sharing the same mode
        // instance.
        return r7.b_2.b2(this.name, illuminatorStrobeModeItem.name) && this.mode == illuminatorStrobeModeItem.mode;
    }

    @Override
    public final int hashCode() {
        // hashCode calls name.hashCode() directly, so it needs a non-null name.
        return (this.name.hashCode() * 31) + this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "IlluminatorStrobeModeItem(name=" + this.name + ", mode=" + this.mode + ')';
    }
}
