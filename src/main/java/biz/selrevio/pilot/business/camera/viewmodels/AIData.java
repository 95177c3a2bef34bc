/*
 * Immutable set of three capability flags, with value equality over all three.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

public final class AIData {
    public final boolean supportAI;
    public final boolean supportSetting;
    public final boolean supportThermalRec;

    public AIData(boolean supportAI, boolean supportSetting, boolean supportThermalRec) {
        this.supportAI = supportAI;
        this.supportSetting = supportSetting;
        this.supportThermalRec = supportThermalRec;
    }

    public final boolean getSupportAI() {
        return this.supportAI;
    }

    public final boolean getSupportSetting() {
        return this.supportSetting;
    }

    public final boolean getSupportThermalRec() {
        return this.supportThermalRec;
    }

    @Override
    public final String toString() {
        // Produces AIData(supportAI=..., supportSetting=..., supportThermalRec=...), passing the
        // last flag and the closing parenthesis to a helper.
        return androidx.activity.b_2.r(new StringBuilder("AIData(supportAI=").append(this.supportAI).append(", supportSetting=")
                .append(this.supportSetting).append(", supportThermalRec="), this.supportThermalRec, ')');
    }

    @Override
    public final int hashCode() {
        // Combines the flags in base 31; for example, all three true gives (1*31+1)*31+1 = 993,
        // and all false gives 0.
        return ((((this.supportAI ? 1 : 0) * 31) + (this.supportSetting ? 1 : 0)) * 31) + (this.supportThermalRec ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AIData)) {
            return false;
        }
        AIData aIData = (AIData) other;
        // Two instances are equal only when all three flags match, which keeps equal objects on
        // the same hashCode.
        return this.supportAI == aIData.supportAI && this.supportSetting == aIData.supportSetting && this.supportThermalRec == aIData.supportThermalRec;
    }
}
