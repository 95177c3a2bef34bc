/*
 * Immutable value holding a cell number together with its name and voltage text, with equality,
 * hashing and string form computed over all three fields.
 */
package biz.selrevio.pilot.app.compose.topbar;

public final class CellData {
    public final int cell;
    public final String name;
    public final String volt;

    public CellData(int cell, String name, String volt) {
        this.cell = cell;
        this.name = name;
        this.volt = volt;
    }

    @Override
    public final int hashCode() {
        // Calls volt.hashCode directly, so volt must be non-null here or this throws; cell is
        // multiplied by 31 before the helper folds in name.
        return this.volt.hashCode() + androidx.compose.foundation.text.m1_2.e(this.name, Integer.hashCode(this.cell) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CellData(cell=");
        sb.append(this.cell);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", volt=");
        // The helper receives the builder, volt and the closing parenthesis to finish the text.
        return androidx.compose.foundation.text.m1_2.p(sb, this.volt, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CellData)) {
            return false;
        }
        CellData cellData = (CellData) obj;
        // Name and volt use null-aware comparison, so two null names count as equal here even
        // though a null volt would make hashCode throw.
        return this.cell == cellData.cell && kotlin.jvm.internal.Intrinsics.areEqual(this.name, cellData.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.volt, cellData.volt);
    }
}
