/*
 * Mutable value holding a serial protocol and baud rate, both null until set, with equality, hash
 * and text built from those two fields.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import messages.BaudRateKind;
import messages.ProtocolKind;

public final class TypeCProtocolDataItem {
    public ProtocolKind serialProtocol = null;
    public BaudRateKind serialBaud = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeCProtocolDataItem)) {
            return false;
        }
        TypeCProtocolDataItem typeCProtocolDataItem = (TypeCProtocolDataItem) obj;
        // Fields are compared by reference, so two null fields count as equal.
        return this.serialProtocol == typeCProtocolDataItem.serialProtocol && this.serialBaud == typeCProtocolDataItem.serialBaud;
    }

    @Override
    public final int hashCode() {
        ProtocolKind protocolKind = this.serialProtocol;
        // Combines as 31 times the protocol hash plus the baud hash, with null counting as 0; two
        // nulls give 0.
        int hashCode = (protocolKind == null ? 0 : protocolKind.hashCode()) * 31;
        BaudRateKind baudRateKind = this.serialBaud;
        return hashCode + (baudRateKind != null ? baudRateKind.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TypeCProtocolDataItem(serialProtocol=" + this.serialProtocol + ", serialBaud=" + this.serialBaud + ")";
    }
}
