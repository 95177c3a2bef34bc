/*
 * An UpgradeConfig that bundles a Manufacturer, a file path and three Object-typed connection
 * values into one immutable target. The constructor rejects null for every field. hashCode depends
 * on that guarantee, because it calls hashCode on each field with no guard. toString, hashCode and
 * equals all walk the same five fields in the same order, so two targets are equal and hash alike
 * when all five match.
 */
package biz.selrevio.core.flycontrol.upgrade;

import androidx.compose.foundation.text.m1_2;

import manufacture.Manufacturer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UsbUpgradeTarget extends UpgradeConfig {
    @NotNull
    public final Manufacturer manufacture;
    @NotNull
    public final String filePath;
    /**
     * The connection and both endpoints are typed Object, so the constructor accepts any object.
     * Their equality and hashing fall to each object's own equals and hashCode.
     */
    @NotNull
    public final Object usbConnection;
    @NotNull
    public final Object readEndpoint;
    @NotNull
    public final Object writeEndpoint;

    public UsbUpgradeTarget(@NotNull Manufacturer manufacture, @NotNull String filePath, @NotNull Object usbConnection, @NotNull Object readEndpoint, @NotNull Object writeEndpoint) {
        // Each check throws before any field is assigned, so construction never completes with a
        // null field. The string passed with each check names the offending parameter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manufacture, "manufacture");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filePath, "filePath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(usbConnection, "usbConnection");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readEndpoint, "readEndpoint");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writeEndpoint, "writeEndpoint");
        this.manufacture = manufacture;
        this.filePath = filePath;
        this.usbConnection = usbConnection;
        this.readEndpoint = readEndpoint;
        this.writeEndpoint = writeEndpoint;
    }

    @Override
    @NotNull
    public final String toString() {
        // The printed label is Usb, not the class name. m1_2.o receives the builder with the first
        // four fields appended, plus writeEndpoint and a closing parenthesis.
        return m1_2.o(new StringBuilder("Usb(manufacture=").append(this.manufacture).append(", filePath=").append(this.filePath).append(", usbConnection=").append(this.usbConnection).append(", readEndpoint=").append(this.readEndpoint).append(", writeEndpoint="), this.writeEndpoint, ')');
    }

    @Override
    public final int hashCode() {
        // The hash is built in this order: m1_2.e receives filePath, manufacture's hash times 31,
        // and 31. usbConnection's hash is added to that result and the sum is multiplied by 31.
        // readEndpoint's hash is then added and the total multiplied by 31 again. writeEndpoint's
        // hash is added last, with no further multiply.
        return this.writeEndpoint.hashCode() + ((this.readEndpoint.hashCode() + ((this.usbConnection.hashCode() + m1_2.e(this.filePath, this.manufacture.hashCode() * 31, 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UsbUpgradeTarget)) return false;
        UsbUpgradeTarget usbUpgradeTarget = (UsbUpgradeTarget) obj;
        // Manufacturer is compared by reference, while the other fields go through Intrinsics.areEqual.
        if (this.manufacture != usbUpgradeTarget.manufacture) return false;
        // The checks return at the first mismatch, so later fields are never compared once an
        // earlier one differs.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filePath, usbUpgradeTarget.filePath)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.usbConnection, usbUpgradeTarget.usbConnection)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.readEndpoint, usbUpgradeTarget.readEndpoint)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.writeEndpoint, usbUpgradeTarget.writeEndpoint)) return false;
        return true;
    }
}
