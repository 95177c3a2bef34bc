/*
 * Creates a new SimpleDateFormat on each get, a date pattern for variant 0 and a time pattern
 * otherwise.
 */
package biz.selrevio.pilot.airspace.database;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.Supplier;

public final class DateFormatSupplier implements Supplier {
    // 0: date format, otherwise time format
    public final int variant;

    public DateFormatSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Locale.US keeps digits and separators fixed whatever the device locale; HH below
                // gives 24-hour time.
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            default:
                return new SimpleDateFormat("HH:mm:ss", Locale.US);
        }
    }
}
