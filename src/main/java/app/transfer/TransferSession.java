/*
 * Mutable state for one transfer. manufacture and type are fixed at construction, while name
 * starts empty, config starts null and attempts, index and offset start at zero.
 */
package app.transfer;

import vendor.Manufacturer;

public final class TransferSession {
    public final Manufacturer manufacture;
    public final TransportType type;

    public String name;
    public int attempts;
    public int index;
    public TransFileConfig config;
    public long offset;

    public TransferSession(Manufacturer manufacture, TransportType type) {
        this.manufacture = manufacture;
        this.type = type;

        this.name = "";
    }
}
