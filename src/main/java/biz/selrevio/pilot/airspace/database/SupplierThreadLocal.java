/*
 * Gives each thread its own value from the supplier, created on that thread's first get and reused
 * after that.
 */
package biz.selrevio.pilot.airspace.database;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {
    public final Supplier supplier;

    public SupplierThreadLocal(DateFormatSupplier dateFormatSupplier) {
        this.supplier = dateFormatSupplier;
    }

    @Override
    public final Object initialValue() {
        // With DateFormatSupplier this keeps one SimpleDateFormat per thread, since that class is
        // not thread-safe.
        return this.supplier.get();
    }
}
