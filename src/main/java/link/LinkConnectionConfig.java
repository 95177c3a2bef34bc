/*
 * Holds a link's connection settings: a manufacturer given by the caller, a url read from the
 * link.url system property with a fixed fallback, and an empty wired path. All three fields take
 * part in equality and hashing.
 */
package link;

import androidx.compose.foundation.text.m1_2;

import vendor.Manufacturer;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class LinkConnectionConfig {

    @NotNull
    public final String url;

    @NotNull
    public final String wiredPath;

    public final Manufacturer manufacturer;

    /**
     * The property is read once, at construction, so setting it later only affects configs built
     * afterwards. wiredPath is always empty.
     */
    public LinkConnectionConfig(@NotNull Manufacturer manufacturer) {
        // Rejects a null manufacturer before any field is set. hashCode relies on this, because it
        // calls manufacturer.hashCode without a check.
        Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        this.manufacturer = manufacturer;
        this.url = System.getProperty("link.url", "192.168.144.12:5864");  // 默认地址
        this.wiredPath = "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinkConnectionConfig)) return false;

        LinkConnectionConfig otherConfig = (LinkConnectionConfig) other;
        // manufacturer is compared by reference, while url and wiredPath are compared by value.
        return manufacturer == otherConfig.manufacturer &&
                Intrinsics.areEqual(url, otherConfig.url) &&
                Intrinsics.areEqual(wiredPath, otherConfig.wiredPath);
    }

    @Override
    public final int hashCode() {
        int result = manufacturer.hashCode() * 31;
        result = m1_2.e(url, result, 31);
        return wiredPath.hashCode() + result;
    }

    @Override
    public final String toString() {
        return m1_2.p(new StringBuilder("LinkConnectionConfig(manufacturer=").append(manufacturer)
                .append(", url=").append(url)
                .append(", wiredPath="), wiredPath, ')');
    }
}
