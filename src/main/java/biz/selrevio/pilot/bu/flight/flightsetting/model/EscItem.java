/*
 * Mutable record of a name and four float readings (temperature, volt, rpm, current), all starting
 * at "" or 0.0f, with value equality over all five fields.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import androidx.activity.b_2;
import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;

public final class EscItem {
    public String name = "";
    public float temperature = 0.0f;
    public float volt = 0.0f;
    public float rpm = 0.0f;
    public float current = 0.0f;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EscItem)) {
            return false;
        }
        EscItem escItem = (EscItem) other;
        // The floats are compared with Float.compare, so NaN readings count as equal and 0.0f
        // differs from -0.0f; the name is checked last.
        if (Float.compare(this.temperature, escItem.temperature) != 0) {
            return false;
        }
        if (Float.compare(this.volt, escItem.volt) != 0) {
            return false;
        }
        if (Float.compare(this.rpm, escItem.rpm) != 0) {
            return false;
        }
        if (Float.compare(this.current, escItem.current) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.name, escItem.name);
    }

    @Override
    public final int hashCode() {
        // Every field is public and mutable and feeds this hash, so changing one while the item is
        // a key in a HashMap or HashSet leaves it filed under the old hash.
        return this.name.hashCode() + b_2.c(this.current, b_2.c(this.rpm, b_2.c(this.volt, Float.hashCode(this.temperature) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EscItem(temperature=");
        sb.append(this.temperature);
        sb.append(", volt=");
        sb.append(this.volt);
        sb.append(", rpm=");
        sb.append(this.rpm);
        sb.append(", current=");
        sb.append(this.current);
        sb.append(", name=");
        return m1_2.p(sb, this.name, ')');
    }
}
