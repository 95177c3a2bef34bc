/*
 * Immutable GNSS fix sample held as raw integers, with units carried in the field names (Mm, CmS,
 * Cdeg) and no scaling done here. equals compares all seven fields with ==, since every one is
 * primitive. toString prints them under shortened labels.
 */
package messages;

public final class MeteorologicalGnssData {
    public final byte fixType;
    /**
     * Stored exactly as given; this class applies no degree scaling to latitude or longitude.
     */
    public final int latitude;
    public final int longitude;
    public final int altitudeMm;
    /**
     * A short caps velocityCmS at 32767, and the value is compared and printed as a plain number.
     */
    public final short velocityCmS;
    public final short courseCdeg;
    /**
     * Signed byte, so a count above 127 reads as negative.
     */
    public final byte satellitesVisible;

    public MeteorologicalGnssData(byte fixType, int latitude, int longitude, int altitudeMm, short velocityCmS, short courseCdeg, byte satellitesVisible) {
        this.fixType = fixType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitudeMm = altitudeMm;
        this.velocityCmS = velocityCmS;
        this.courseCdeg = courseCdeg;
        this.satellitesVisible = satellitesVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeteorologicalGnssData)) {
            return false;
        }
        MeteorologicalGnssData meteorologicalGnssData = (MeteorologicalGnssData) obj;
        byte b = meteorologicalGnssData.fixType;
        return this.fixType == b && this.latitude == meteorologicalGnssData.latitude && this.longitude == meteorologicalGnssData.longitude && this.altitudeMm == meteorologicalGnssData.altitudeMm && this.velocityCmS == meteorologicalGnssData.velocityCmS && this.courseCdeg == meteorologicalGnssData.courseCdeg && this.satellitesVisible == meteorologicalGnssData.satellitesVisible;
    }

    @Override
    public final int hashCode() {
        // The hash starts from fixType and takes each field in declaration order, adding
        // satellitesVisible last.
        return Byte.hashCode(this.satellitesVisible) + s4.d_2.d(this.courseCdeg, s4.d_2.d(this.velocityCmS, androidx.activity.b_2.d(this.altitudeMm, androidx.activity.b_2.d(this.longitude, androidx.activity.b_2.d(this.latitude, Byte.hashCode(this.fixType) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MeteorologicalGnssData(fixType=");
        // The labels lat, lon, altMm, velCmS and cogCdeg differ from the field names, so any
        // search of the printed output must use these spellings.
        s4.d_2.k(this.fixType, sb, ", lat=");
        sb.append(this.latitude);
        sb.append(", lon=");
        sb.append(this.longitude);
        sb.append(", altMm=");
        sb.append(this.altitudeMm);
        sb.append(", velCmS=");
        androidx.fragment.app.u_2.x(this.velocityCmS, sb, ", cogCdeg=");
        androidx.fragment.app.u_2.x(this.courseCdeg, sb, ", satellitesVisible=");
        return s4.d_2.e(this.satellitesVisible, sb, ')');
    }
}
