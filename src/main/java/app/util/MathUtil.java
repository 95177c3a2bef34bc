/*
 * Static numeric and encoding helpers, grouped into four kinds. The geodesy helpers cover
 * latitude/longitude series, Newton and fixed-point latitude iterations, and an ECEF-to-geodetic
 * conversion. There is also a Compose-remembered text measurer and constraint-anchor shortcuts.
 * The byte-level helpers build binary frames with checksums, sum battery voltages, produce an HMAC
 * hex digest, and parse and compare version strings. computeMeridianCoefficients yields five
 * values, the count evaluateMeridianSeries reads, and computeInverseLatitude calls
 * evaluateMeridianSeries on every Newton step. The class is abstract: getTimeMillis,
 * createHttpClient, configure and buildWorkSpec come from subclasses, and enqueueWork reaches a
 * result only through buildWorkSpec.
 */
package app.util;

import androidx.compose.foundation.text.m1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextMeasurer;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import androidx.constraintlayout.compose.VerticalAnchorable;
import androidx.work.Operation;
import androidx.work.WorkRequest;

import app.rcu.decode.UnsignedBox;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;



import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.text.Charsets;

import kotlin.UByte;

import kotlin.UShort;

import kotlin.UnsignedKt;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;


import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class MathUtil {
    public static final int ZERO = 0;
    public static boolean enabled;
    public static ImageVector cachedVectorA;
    public static ImageVector cachedVectorB;

    /**
     * Bit 2 of defaultFlags discards the passed topMargin and uses 0, and the second margin handed
     * on is 0. The anchor is null-checked before AnchorLinks.linkHorizontal runs, so a null anchor
     * throws before the scope is linked.
     */
    public static void addHorizontalAnchor(HorizontalAnchorable scope, ConstraintLayoutBaseScope.HorizontalAnchor anchor, float topMargin, int defaultFlags) {
        if ((defaultFlags & 2) != 0) {
            topMargin = 0;
        }
        float bottomMargin = (defaultFlags & 4) != 0 ? 0 : 0.0F;

        Intrinsics.checkNotNullParameter(anchor, "anchor");
        AnchorLinks.linkHorizontal(scope, anchor, topMargin, bottomMargin);


    }

    // The caller's form with the default margins (0 dp, gone margin 0 dp)
    public static void addHorizontalAnchor(HorizontalAnchorable scope, ConstraintLayoutBaseScope.HorizontalAnchor anchor) {
        // Flags 6 set both bit 2 and bit 4, so both margins take their default path and the 0.0F
        // passed here is ignored anyway.
        addHorizontalAnchor(scope, anchor, 0.0F, 6);
    }

    /**
     * Same flag handling as addHorizontalAnchor: bit 2 forces leftMargin to 0, and the null check
     * on anchor runs before AnchorLinks.linkVertical.
     */
    public static void addVerticalAnchor(VerticalAnchorable scope, ConstraintLayoutBaseScope.VerticalAnchor anchor, float leftMargin, int defaultFlags) {
        if ((defaultFlags & 2) != 0) {
            leftMargin = 0;
        }
        float rightMargin = (defaultFlags & 4) != 0 ? 0 : 0.0F;

        Intrinsics.checkNotNullParameter(anchor, "anchor");
        AnchorLinks.linkVertical(scope, anchor, leftMargin, rightMargin);


    }

    // The caller's form with the default margins (0 dp, gone margin 0 dp)
    public static void addVerticalAnchor(VerticalAnchorable scope, ConstraintLayoutBaseScope.VerticalAnchor anchor) {
        addVerticalAnchor(scope, anchor, 0.0F, 6);
    }

    /**
     * Returns series[0]·latRad minus sin·cos times a polynomial in sin² evaluated by Horner's rule
     * over series[1] to series[4]. series must hold at least five entries or indexing throws. With
     * series {1,0,0,0,0} the result is just latRad.
     */
    public static double evaluateMeridianSeries(double latRad, double sinLat, double cosLat, double[] series) {
        double sinSquared = sinLat * sinLat;
        double s0 = series[0] * latRad;
        double s1 = series[1];
        double s2 = series[2];
        double s3 = series[3];
        double s4 = series[4];
        return s0 - (((s4 * sinSquared + s3) * sinSquared + s2) * sinSquared + s1) * (cosLat * sinLat);
    }

    public static double primeVerticalRadius(double semiMajorAxis, double eccentricitySquared, double latitudeSin) {
        // If subtractProduct gives a negative value the square root is NaN, and if it gives zero
        // the division yields infinity; neither case throws.
        return eccentricitySquared / Math.sqrt(ViewModelUtilsKt.subtractProduct(latitudeSin, semiMajorAxis, semiMajorAxis, 1.0));
    }

    /**
     * Wraps by whole turns of 2π into [-π, π], so for example 4.0 becomes 4.0 − 6.2832 = −2.2832.
     * The loops run once per turn, so a huge finite input takes many passes. Infinite or NaN input
     * is rejected first because it would never leave the loops.
     */
    public static double normalizeLongitude(double longitude) {
        if (Double.isInfinite(longitude) || Double.isNaN(longitude)) {
            throw new IllegalArgumentException("Infinite longitude");
        }
        while (longitude > 3.141592653589793d) {
            longitude -= 6.283185307179586d;
        }
        while (longitude < -3.141592653589793d) {
            longitude += 6.283185307179586d;
        }
        return longitude;
    }

    public static double computePhi2(double ts, double e) {
        double eHalf = 0.5 * e;
        // Starting guess is π/2 − 2·atan(ts); with e = 0 the correction term is 1 and dphi is 0,
        // so ts = 1 returns 0 after a single pass.
        double phi = 1.5707963267948966d - Math.atan(ts) * 2.0;
        int iterations = 15;
        double dphi;
        do {
            double esinphi = e * Math.sin(phi);
            double term = Math.pow((1.0 - esinphi) / (1.0 + esinphi), eHalf);
            dphi = 1.5707963267948966d - Math.atan(ts * term) * 2.0 - phi;
            phi += dphi;
        } while (Math.abs(dphi) > 1.0E-10d && --iterations != 0);
        if (iterations <= 0) {
            throw new ArithmeticException("Computation of phi2 failed to converage after 15 iterations");
        }
        return phi;
    }

    public static double computeAuthalicTerm(double sinLat, double eccentricity, double sinLatSquared) {
        // Below 1e-7 the general formula would divide by a vanishing eccentricity through
        // 0.5/eccentricity, so the limiting value 2·sinLat is returned instead.
        if (eccentricity >= 1.0E-7d) {
            double esinLat = eccentricity * sinLat;
            return ((sinLat / (1.0 - esinLat * esinLat)) - (Math.log((1.0 - esinLat) / (1.0 + esinLat)) * (0.5 / eccentricity))) * sinLatSquared;
        }
        return sinLat + sinLat;
    }


	/**
	 * The remembered TextMeasurer is rebuilt only when the font resolver, density or layout
	 * direction read from composition locals changes, or on the first composition; otherwise the
	 * cached instance is returned.
	 */
	public static final TextMeasurer rememberTextLayoutContext(Composer composer) {
		Composer currentComposer = composer;
		// The group keys are fixed constants; each startReplaceableGroup must be matched by the
		// endReplaceableGroup calls below, inner group first, or the composition's group structure
		// breaks.
		currentComposer.startReplaceableGroup(1538166871);
		Object[] inputs = new Object[4];
		inputs[0] = currentComposer.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
		inputs[1]=currentComposer.consume(CompositionLocalsKt.getLocalDensity());
		inputs[2]=currentComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
		// The constant 8 goes to the TextMeasurer constructor as its fourth argument and is
		// compared like the other inputs.
		inputs[3]=8;
		currentComposer.startReplaceableGroup(-568225417);
         boolean invalid=false;
		// The loop uses |= rather than a short-circuiting test so that changed() runs on every
		// input in every composition, keeping the remembered comparison values in step.
		for (Object o : inputs) {
			invalid |= currentComposer.changed(o);
		}
		Object cached = currentComposer.rememberedValue();
		if (invalid ||
				cached == Composer.Companion.getEmpty()) {
			cached = new TextMeasurer(
					(FontFamily.Resolver) inputs[0],
					(Density) inputs[1],
					(LayoutDirection) inputs[2],
					(Integer) inputs[3]
			);
			currentComposer.updateRememberedValue(cached);
		}
		currentComposer.endReplaceableGroup();

        TextMeasurer value = (TextMeasurer) cached;

        currentComposer.endReplaceableGroup();
		return value;

    }

    /**
     * Computes tan((π/2 − latitude)/2) divided by ((1 − r)/(1 + r)) raised to oneMinusEsquared/2,
     * with r = esinLat·oneMinusEsquared. At latitude π/2 the tangent is 0, so the result is 0.
     */
    public static double computeIsometricT(double latitude, double esinLat, double oneMinusEsquared) {
        double ratio = esinLat * oneMinusEsquared;
        double tan = Math.tan((1.5707963267948966d - latitude) * 0.5);
        return tan / Math.pow((1.0 - ratio) / (ratio + 1.0), oneMinusEsquared * 0.5);
    }

    public static double asinClamped(double value) {
        // Inputs just beyond ±1, for example from rounding, return ±π/2 instead of the NaN
        // Math.asin would give; a NaN input fails the test and still yields NaN.
        if (Math.abs(value) > 1.0) {
            return value < 0.0 ? -1.5707963267948966d : 1.5707963267948966d;
        }
        return Math.asin(value);
    }

    public static double evaluateSinSeries(double angle, double[] series) {
        // The first term is sin(6·angle) weighted by series[2], written as 4·angle + 2·angle. It
        // is added to androidx.activity.b_2.a applied to 4·angle and series[1], whose last
        // argument is a nested b_2.a call on 2·angle, series[0] and angle.
        return (Math.sin(4.0 * angle + 2.0 * angle) * series[2]) + (androidx.activity.b_2.a(4.0 * angle, series[1], androidx.activity.b_2.a(2.0 * angle, series[0], angle)));
    }

    /**
     * Each coefficient is a cubic or lower polynomial in n. With n = 0 all three are 0; with n =
     * 0.1 the first is about 0.033333 + 0.001722 + 0.000103 = 0.035158.
     */
    public static double[] computeSeriesCoefficients(double n) {
        double[] coefficients = new double[3];
        double termB = n * n;
        double multiplier = 0.3333333333333333d;
        double termC = n * termB;
        coefficients[0] = (multiplier * n) + (0.17222222222222222d * termB) + (0.10257936507936508d * termC);
        coefficients[1] = (0.06388888888888888d * termB) + (0.0664021164021164d * termC);
        coefficients[2] = termC * 0.016415012942191543d;
        return coefficients;
    }

    public static ArrayList<UByte> buildPacketFrame(int packetId, int chunkIndex, int chunkSize, long globalIndex, List<UByte> payloadWithHeader) {
        Intrinsics.checkNotNullParameter(payloadWithHeader, "data");
        // chunkSize must fit in one packet, at most 239; it is checked and written as given, not
        // derived from the payload size.
        if (chunkSize > 239) {
            throw new IllegalArgumentException("data too large for one FTP packet".toString());
        }
        ArrayList<UByte> encoded = new ArrayList<>();
        // The 12-byte header is packetId as two little-endian bytes, a zero, the low bytes of
        // chunkIndex and chunkSize, three zeros, then globalIndex as four little-endian bytes. For
        // example, packetId 0x0102 is written as 0x02 then 0x01.
        encoded.add(UnsignedBox.ubyte((byte) (packetId & 255)));
        encoded.add(UnsignedBox.ubyte((byte) ((packetId >>> 8) & 255)));
        encoded.add(UnsignedBox.ubyte((byte) 0));
        encoded.add(UnsignedBox.ubyte((byte) (chunkIndex & 255)));
        encoded.add(UnsignedBox.ubyte((byte) (chunkSize & 255)));
        encoded.add(UnsignedBox.ubyte((byte) 0));
        encoded.add(UnsignedBox.ubyte((byte) 0));
        encoded.add(UnsignedBox.ubyte((byte) 0));
        encoded.add(UnsignedBox.ubyte((byte) (globalIndex & 255)));
        encoded.add(UnsignedBox.ubyte((byte) ((globalIndex >> 8) & 255)));
        encoded.add(UnsignedBox.ubyte((byte) ((globalIndex >> 16) & 255)));
        encoded.add(UnsignedBox.ubyte((byte) ((globalIndex >> 24) & 255)));
        // The payload list is appended whole after the header, one byte per element.
        for (UByte byteValue : payloadWithHeader) {
            encoded.add(UnsignedBox.ubyte(UnsignedBox.byteOf(byteValue)));
        }
        return encoded;
    }

    /**
     * Readings are in millivolts, and every cell from both lists is summed into one total in
     * volts. For example, raw [3700, 65535] and filtered [4150] give 3.7 + 4.15 = 7.85, because
     * the 65535 entry is skipped.
     */
    public static float sumVoltages(List<UShort> rawVoltages, List<UShort> filteredVoltages) {
        Intrinsics.checkNotNullParameter(rawVoltages, "voltages");
        Intrinsics.checkNotNullParameter(filteredVoltages, "voltagesExt");
        float voltageV = 0.0f;
        // 65535 marks an unused cell
        for (UShort mavLinkVoltage : rawVoltages) {
            int i = UnsignedBox.shortOf(mavLinkVoltage);
            if ((i & 65535) != 65535) {
                float millivolts = (float) UnsignedKt.uintToDouble(i & 65535);
                voltageV += millivolts / 1000.0f;
            }
        }
        for (UShort mavLinkVoltage2 : filteredVoltages) {
            int i2 = UnsignedBox.shortOf(mavLinkVoltage2);
            if ((i2 & 65535) != 65535) {
                float millivolts2 = (float) UnsignedKt.uintToDouble(i2 & 65535);
                voltageV += millivolts2 / 1000.0f;
            }
        }
        // Multiplying by 100, casting to int and dividing back truncates to two decimals rather
        // than rounding, so 7.856 becomes 7.85.
        int truncatedV = (int) (voltageV * 100);
        return truncatedV / 100.0f;
    }

    public static byte[] cloneBytes(byte[] bytes) {
        // A null array is passed through as null instead of throwing; otherwise a new array with
        // the same bytes is returned.
        if (bytes == null) {
            return null;
        }
        return (byte[]) bytes.clone();
    }

    // CRC-16 (polynomial 0x1021, initial 0xFFFF) over the 8 timestamp bytes, then the payload
    public static int computeCrc16(long timestamp, List<UByte> payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        int crc = 65535;
        // The timestamp is fed least-significant byte first, each byte XORed into the high half of
        // the register before eight shift steps.
        for (int byteIndex = 0; byteIndex < 8; byteIndex++) {
            crc ^= ((int) (timestamp >>> (byteIndex * 8)) & 255) << 8;
            for (int bitIndex = 0; bitIndex < 8; bitIndex++) {
                int shifted = crc << 1;
                if ((crc & 32768) != 0) {
                    shifted ^= 4129;
                }
                // Masking with 65535 after each shift keeps the register within 16 bits, since the
                // int shift would otherwise carry bits upward.
                crc = shifted & 65535;
            }
        }
        for (UByte byteValue : payload) {
            crc = ((((int) UnsignedBox.byteOf(byteValue)) & 255) << 8) ^ crc;
            for (int bitIndex2 = 0; bitIndex2 < 8; bitIndex2++) {
                crc = ((crc & 32768) != 0 ? (crc << 1) ^ 4129 : crc << 1) & 65535;
            }
        }
        return crc;
    }

    public static double toRadians(double degrees) {
        return (degrees * 3.141592653589793d) / 180.0;
    }

    public static double hypot(double a, double b) {
        // Unlike safeHypot, this squares both inputs directly, with no scaling.
        return Math.sqrt((b * b) + (a * a));
    }

    /**
     * Returns {latitude, longitude, height}, with the two angles in radians. p holds x² + y²: the
     * loop counts i down from 1 to 0, so xyz[2] is not included.
     */
    public static double[] ecefToGeodetic(double[] xyz) {
        double[] result = new double[3];
        double p = 0.0;
        int i = 2;
        // squared distance from the polar axis (x and y only)
        while (true) {
            i--;
            if (i < 0) {
                break;
            }
            p += xyz[i] * xyz[i];
        }
        double zk = xyz[2];
        double nu = 6378137.0d;
        double zkp = 0.0;
        // Fixed-point iteration on zk until successive values differ by less than 1e-4. nu is
        // recomputed from the current sine each pass and reused for the height below.
        while (Math.abs(zk - zkp) >= 1.0E-4d) {
            zkp = zk;
            double sinP = zk / Math.sqrt((zk * zk) + p);
            nu = 6378137.0d / Math.sqrt(ViewModelUtilsKt.subtractProduct(0.0066943799901413165d, sinP, sinP, 1.0));
            zk = m1_2.a(nu, 0.0066943799901413165d, sinP, xyz[2]);
        }
        // When p is at most 1e-12 the point lies on the polar axis. atan2 would be undefined
        // there, so latitude is ±π/2 by the sign of z and longitude is 0.
        result[0] = p > 1.0E-12d ? Math.atan(zk / Math.sqrt(p)) : xyz[2] > 0.0d ? 1.5707963267948966d : -1.5707963267948966d;
        result[1] = p > 1.0E-12d ? Math.atan2(xyz[1], xyz[0]) : 0.0d;
        // Height is the distance √(zk² + p) minus the final nu from the loop.
        result[2] = Math.sqrt((zk * zk) + p) - nu;
        return result;
    }

    // HMAC of the message under the key, returned as a hex string
    public static String hmacHexDigest(String message, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Charset charset = Charsets.UTF_8;
        byte[] messageBytes = message.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(messageBytes, "getBytes(...)");
        byte[] keyBytes = key.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
        KeyParameter hmacKey = new KeyParameter(keyBytes);
        // The MAC uses Bouncy Castle's HMAC over SHA-256, with both key and message encoded as
        // UTF-8.
        HMac hmacContext = new HMac(new SHA256Digest());
        hmacContext.init(hmacKey);
        int hexIndex = 0;
        int messageLength = messageBytes.length;
        hmacContext.update(messageBytes, 0, messageLength);
        int digestLength = hmacContext.getMacSize();
        byte[] mac = new byte[digestLength];
        hmacContext.doFinal(mac, 0);

        String digest = "";
        // Each MAC byte becomes two lowercase hex digits, high nibble first, so the 32-byte
        // SHA-256 MAC yields 64 characters.
        for (; hexIndex < digestLength; hexIndex++) {
            StringBuilder sb = androidx.activity.b_2.s(digest);
            char[] hexDigits = "0123456789abcdef".toCharArray();
            digest = androidx.activity.b_2.s(sb.append(hexDigits[(mac[hexIndex] >>> 4) & 15]).toString()).append(hexDigits[mac[hexIndex] & 15])
                    .toString();
        }
        Intrinsics.checkNotNullExpressionValue(digest, "toHexString(...)");
        return digest;
    }

    /**
     * Coefficients are polynomials in n, and coefficient k carries a factor of n^k. With n = 0 the
     * result is {1,0,0,0,0}, which makes evaluateMeridianSeries return its latitude argument
     * unchanged.
     */
    public static double[] computeMeridianCoefficients(double n) {
        double[] coefficients = new double[5];
        double n2 = n * n;
        double n3 = n2 * n;
        double n4 = n3 * n;
        double seriesTerm = ((0.01068115234375d * n + 0.01953125d) * n + 0.046875d) * n;
        coefficients[0] = 1.0 - (((((((0.01068115234375d * n) + 0.01953125d) * n) + (0.046875d)) * n) + (0.25d)) * n);
        coefficients[1] = (0.75d - seriesTerm) * n;
        coefficients[2] = (0.46875d - ((n * (0.007120768229166667d)) + (0.013020833333333334d)) * n) * n2;
        coefficients[3] = (0.3645833333333333d - (0.005696614583333333d) * n) * n3;
        coefficients[4] = n4 * 0.3076171875d;
        return coefficients;
    }

    public static final boolean intsEqual(int lhs, int rhs) {
        if (lhs == rhs) {
            return true;
        }
        return false;
    }

    // UBX frame: sync bytes, class 0x06, id, little-endian length, body, two-byte checksum
    public static byte[] buildUbxMessage(byte messageId, byte[] body) {
        byte[] frame = new byte[body.length + 8];
        frame[0] = -75;
        frame[1] = 98;
        frame[2] = 6;
        frame[3] = messageId;
        frame[4] = (byte) (body.length & 255);
        frame[5] = (byte) ((body.length >> 8) & 255);
        ArraysKt.copyInto(body, frame, 6, 0, body.length);
        int sumA = 0;
        int sumB = 0;
        // The checksum runs over the class, id, both length bytes and the body, skipping the two
        // sync bytes. For an empty body with messageId 1, the bytes 6,1,0,0 give sumA = 7 and sumB
        // = 6+7+7+7 = 27.
        for (int i = 2; i < body.length + 6; i++) {
            sumA += frame[i] & 255;
            sumB += sumA;
        }
        byte[] checksum = new byte[2];
        checksum[0] = (byte) (sumA & 255);
        checksum[1] = (byte) (sumB & 255);
        frame[body.length + 6] = checksum[0];
        frame[body.length + 7] = checksum[1];
        return frame;
    }

    /**
     * The extension is dropped, then the text is cut at the first "-" or, if there is none, at the
     * last ".". The dots are removed and the rest is parsed. For example, "1.2.3-beta.log" gives
     * "1.2.3" and then 123, while "1.2.3.log" gives "1.2" and then 12. A parse failure prints the
     * stack trace and returns 0.
     */
    public static int parseFileVersion(File logFile) {
        Intrinsics.checkNotNullParameter(logFile, "file");
        String baseName = StringsKt.substringBeforeLast(logFile.getName(), ".", logFile.getName());
        String rawVersion = StringsKt.contains(baseName, "-", false) ? StringsKt.substringBefore(baseName, "-", baseName) : StringsKt.substringBeforeLast(baseName, ".", baseName);
        Intrinsics.checkNotNullExpressionValue(rawVersion, "substring(...)");
        int version = 0;
        try {
            version = Integer.parseInt(StringsKt.replace(rawVersion, ".", "", false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Takes the text before the first "-", removes the dots and parses it, so "2.10.1-rc" gives
     * 2101. Unlike parseFileVersion, a NumberFormatException propagates to the caller.
     */
    public static int parseVersionNumber(String str) {
        String baseName = StringsKt.substringBeforeLast(str, "", str);
        String rawVersion = StringsKt.substringBefore(baseName, "-", baseName);
        return Integer.parseInt(StringsKt.replace(rawVersion, ".", "", false));
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * null gives 0 and an empty array gives 1. Bytes are mixed from last to first and are
     * sign-extended, so {1} gives (2·257) ^ 1 = 515.
     */
    public static int hashBytes(byte[] input) {
        if (input == null) {
            return 0;
        }
        int hash = input.length + 1;
        int i = input.length;
        while (true) {
            i--;
            if (i < 0) {
                return hash;
            }
            hash = (hash * 257) ^ input[i];
        }
    }

    /**
     * Factoring out the larger magnitude keeps the squared ratio at or below 1, so the squaring
     * cannot overflow where hypot's would. For example, x = 3 and y = 4 give ratio 0.75, √1.5625 =
     * 1.25, and 1.25 × 4 = 5. A zero on either side returns the other magnitude directly.
     */
    public static double safeHypot(double x, double y) {
        double ax = x >= 0.0 ? x : -x;
        if (ax == 0.0) {
            return y >= 0.0 ? y : -y;
        }
        double ay = y >= 0.0 ? y : -y;
        if (ay == 0.0) {
            return ax;
        }
        if (ax < ay) {
            double ratio = x / y;
            return Math.sqrt((ratio * ratio) + 1.0) * ay;
        }
        double ratio2 = y / x;
        return Math.sqrt((ratio2 * ratio2) + 1.0) * ax;
    }

    /**
     * A Newton-style iteration: each step subtracts the gap between the meridian series at phi and
     * the target, scaled by √denom·denom/(1 − k). It stops once a correction is below 1e-11, or
     * returns the current phi after ten steps whether converged or not.
     */
    public static double computeInverseLatitude(double latitude, double k, double[] alphas) {
        int remaining = 10;
        double phi = latitude;
        double ratio = 1.0 / (1.0 - k);
        while (true) {
            int i = remaining;
            remaining--;
            if (i == 0) {
                return phi;
            }
            double sinPhi = Math.sin(phi);
            double denom = ViewModelUtilsKt.subtractProduct(k, sinPhi, sinPhi, 1.0);
            double meridian = evaluateMeridianSeries(phi, sinPhi, Math.cos(phi), alphas);
            double correction = Math.sqrt(denom) * denom * (meridian - latitude) * ratio;
            phi -= correction;
            if (Math.abs(correction) < 1.0E-11d) {
                return phi;
            }
        }
    }

    /**
     * Returns true only when every entry is 0.0, except index 6, which may be 0.0 or 1.0. For
     * example, {0,0,0,0,0,0,1} passes, and an empty array passes trivially.
     */
    public static boolean isIdentity(double[] matrix) {
        for (int index = 0; index < matrix.length; index++) {
            if (index == 6) {
                double tail = matrix[index];
                if (tail != 1.0d) {
                    if (tail != 0.0d) {
                        return false;
                    }
                }
            } else if (matrix[index] != 0.0d) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the integer parts left to right and returns true as soon as a current part is
     * larger, and false as soon as it is smaller. For example, "1.3.0" against "1.2.9" is true,
     * and "1.2" against "1.2.1" is false.
     */
    public static boolean isVersionNewer(String current, String candidate) {
        Intrinsics.checkNotNullParameter(current, "currentVersion");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String normalizedCurrent = current.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(normalizedCurrent, "toLowerCase(...)");
        // Only current is cut before its first "-"; candidate keeps its suffix, so "1.2-beta"
        // splits into "1" and "2-beta".
        String sanitizedCurrent = StringsKt.substringBefore(StringsKt.removePrefix(normalizedCurrent, ""), "-", StringsKt.removePrefix(normalizedCurrent, ""));
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
        String normalizedCandidate = candidate.toLowerCase(locale2);
        Intrinsics.checkNotNullExpressionValue(normalizedCandidate, "toLowerCase(...)");
        String sanitizedCandidate = StringsKt.removePrefix(normalizedCandidate, "");
        Iterable splitCurrent = StringsKt.split(sanitizedCurrent, new char[]{'.'}, false, 0);
        ArrayList currentParts = new ArrayList();
        Iterator it2 = splitCurrent.iterator();
        while (it2.hasNext()) {
            // Parts that are not integers, such as "2-beta", are dropped rather than counted as
            // zero, which shifts the positions of the later parts.
            Integer num = StringsKt.toIntOrNull((String) it2.next());
            if (num != null) {
                currentParts.add(num);
            }
        }
        Iterable splitCandidate = StringsKt.split(sanitizedCandidate, new char[]{'.'}, false, 0);
        ArrayList candidateParts = new ArrayList();
        Iterator it3 = splitCandidate.iterator();
        while (it3.hasNext()) {
            Integer num2 = StringsKt.toIntOrNull((String) it3.next());
            if (num2 != null) {
                candidateParts.add(num2);
            }
        }
        int common = Math.min(currentParts.size(), candidateParts.size());
        for (int index = 0; index < common; index++) {
            int currentValue = ((Number) currentParts.get(index)).intValue();
            int candidateValue = ((Number) candidateParts.get(index)).intValue();
            if (currentValue > candidateValue) {
                return true;
            }
            if (currentValue < candidateValue) {
                return false;
            }
        }
        // When all common parts are equal, extra candidate parts only matter if one is above zero.
        // For example, "1.2" against "1.2.0" returns true, and an equal-length match also returns
        // true.
        if (candidateParts.size() <= currentParts.size()) {
            return true;
        }
        int candidateIndex = currentParts.size();
        int totalCandidate = candidateParts.size();
        while (candidateIndex < totalCandidate) {
            if (((Number) candidateParts.get(candidateIndex)).intValue() > 0) {
                return false;
            }
            candidateIndex++;
        }
        return true;
    }

    /**
     * Wraps the single request in a one-element list and hands it to the subclass's buildWorkSpec.
     */
    public Operation enqueueWork(WorkRequest request) {
        List<WorkRequest> singletonList = Collections.singletonList(request);
        return buildWorkSpec(singletonList);
    }

    public abstract void configure(Object verifyResponse);

    public abstract long getTimeMillis();

    public abstract okhttp3.OkHttpClient createHttpClient();

    public abstract Operation buildWorkSpec(List<WorkRequest> workRequests);
}
