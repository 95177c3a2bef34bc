package app.util;

import androidx.compose.foundation.text.m1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.p;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.graphics.vector.g_2;
import androidx.compose.ui.platform.o3_2;
import androidx.compose.ui.text.font.d_2;
import androidx.compose.ui.text.w1_2;
import androidx.constraintlayout.compose.i0_2;
import androidx.constraintlayout.compose.k_2;
import androidx.constraintlayout.compose.m_2;
import androidx.constraintlayout.compose.s_2;
import androidx.constraintlayout.compose.u_2;
import androidx.constraintlayout.compose.v_2;
import androidx.work.c0_2;
import androidx.work.g0_2;

import api.VerifyCodeResponseType;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import crypto.DigestAlgorithm;
import crypto.DigestEngine;
import crypto.Services;

import digests.Sha256Digest;

import encoders.HexDigits;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.d0_2;
import kotlin.text.z_2;

import macs.HmacContext;

import memo.DigestState;

import params.HmacKey;

import projection.BaseResponse;
import projection.ColorStateHolder;

import support.RuntimeChecks;

import types.ByteValue;
import types.MissionItemLabel;

import units.Density;
import units.PortOutputFlow;

public abstract class MathUtil {
    public static final int ZERO = 0;
    public static boolean enabled;
    public static g_2 cachedVectorA;
    public static g_2 cachedVectorB;

    public static void addHorizontalAnchor(s_2 scope, u_2 anchor, float topMargin, int defaultFlags) {
        if ((defaultFlags & 2) != 0) {
            topMargin = 0;
        }
        float bottomMargin = (defaultFlags & 4) != 0 ? 0 : 0.0F;

        RuntimeChecks.checkNotNullParameter(anchor, "anchor");
        k_2 reference = new k_2(scope, anchor, topMargin, bottomMargin);

        scope.a.add(reference);

    }

    public static void addVerticalAnchor(i0_2 scope, v_2 anchor, float leftMargin, int defaultFlags) {
        if ((defaultFlags & 2) != 0) {
            leftMargin = 0;
        }
        float rightMargin = (defaultFlags & 4) != 0 ? 0 : 0.0F;

        RuntimeChecks.checkNotNullParameter(anchor, "anchor");
        m_2 reference = new m_2(scope, anchor, leftMargin, rightMargin);

        scope.a.add(reference);

    }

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
        return eccentricitySquared / Math.sqrt(ViewModelUtilsKt.subtractProduct(latitudeSin, semiMajorAxis, semiMajorAxis, 1.0));
    }

    public static double normalizeLongitude(double longitude) {
        if (Double.isInfinite(longitude) || Double.isNaN(longitude)) {
            throw new ColorStateHolder("Infinite longitude");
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
            throw new BaseResponse("Computation of phi2 failed to converage after 15 iterations");
        }
        return phi;
    }

    public static double computeAuthalicTerm(double sinLat, double eccentricity, double sinLatSquared) {
        if (eccentricity >= 1.0E-7d) {
            double esinLat = eccentricity * sinLat;
            return ((sinLat / (1.0 - esinLat * esinLat)) - (Math.log((1.0 - esinLat) / (1.0 + esinLat)) * (0.5 / eccentricity))) * sinLatSquared;
        }
        return sinLat + sinLat;
    }


	public static final w1_2 rememberTextLayoutContext(p composer) {
		w_2 currentComposer = (w_2) composer;
		currentComposer.b0(1538166871);
		Object[] inputs = new Object[4];
		inputs[0] =(d_2) currentComposer.n(o3_2.h);
		inputs[1]=(Density) currentComposer.n(o3_2.e);
		inputs[2]=(PortOutputFlow) currentComposer.n(o3_2.k);
		inputs[3]=8;
		currentComposer.b0(-568225417);
         boolean invalid=false;
		for (Object o : inputs) {
			invalid |= currentComposer.h(o);
		}
		Object cached = currentComposer.Q();
		if (invalid ||
				cached == o_2.a) {
			cached = new w1_2(
					(d_2) inputs[0],
					(Density) inputs[1],
					(PortOutputFlow) inputs[2],
					(Integer) inputs[3]
			);
			currentComposer.n0(cached);
		}
		currentComposer.u(false);

        w1_2 value = (w1_2) cached;

        currentComposer.u(false);
		return value;

    }

    public static double computeIsometricT(double latitude, double esinLat, double oneMinusEsquared) {
        double ratio = esinLat * oneMinusEsquared;
        double tan = Math.tan((1.5707963267948966d - latitude) * 0.5);
        return tan / Math.pow((1.0 - ratio) / (ratio + 1.0), oneMinusEsquared * 0.5);
    }

    public static double asinClamped(double value) {
        if (Math.abs(value) > 1.0) {
            return value < 0.0 ? -1.5707963267948966d : 1.5707963267948966d;
        }
        return Math.asin(value);
    }

    public static double evaluateSinSeries(double angle, double[] series) {
        return (Math.sin(4.0 * angle + 2.0 * angle) * series[2]) + (androidx.activity.b_2.a(4.0 * angle, series[1], androidx.activity.b_2.a(2.0 * angle, series[0], angle)));
    }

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

    public static ArrayList buildPacketFrame(int packetId, int chunkIndex, int chunkSize, long globalIndex, List<ByteValue> payloadWithHeader) {
        RuntimeChecks.checkNotNullParameter(payloadWithHeader, "data");
        if (chunkSize > 239) {
            throw new IllegalArgumentException("data too large for one FTP packet".toString());
        }
        ArrayList encoded = new ArrayList();
        encoded.add(new ByteValue((byte) (packetId & 255)));
        encoded.add(new ByteValue((byte) ((packetId >>> 8) & 255)));
        encoded.add(new ByteValue((byte) 0));
        encoded.add(new ByteValue((byte) (chunkIndex & 255)));
        encoded.add(new ByteValue((byte) (chunkSize & 255)));
        encoded.add(new ByteValue((byte) 0));
        encoded.add(new ByteValue((byte) 0));
        encoded.add(new ByteValue((byte) 0));
        encoded.add(new ByteValue((byte) (globalIndex & 255)));
        encoded.add(new ByteValue((byte) ((globalIndex >> 8) & 255)));
        encoded.add(new ByteValue((byte) ((globalIndex >> 16) & 255)));
        encoded.add(new ByteValue((byte) ((globalIndex >> 24) & 255)));
        for (ByteValue byteValue : payloadWithHeader) {
            encoded.add(new ByteValue(byteValue.value));
        }
        return encoded;
    }

    public static float sumVoltages(List<? extends MissionItemLabel> rawVoltages, List<? extends MissionItemLabel> filteredVoltages) {
        RuntimeChecks.checkNotNullParameter(rawVoltages, "voltages");
        RuntimeChecks.checkNotNullParameter(filteredVoltages, "voltagesExt");
        float voltageV = 0.0f;
        // 65535 marks an unused cell
        for (MissionItemLabel mavLinkVoltage : rawVoltages) {
            int i = mavLinkVoltage.value;
            if ((i & 65535) != 65535) {
                float millivolts = (float) RuntimeChecks.toUnsigned(i & 65535);
                voltageV += millivolts / 1000.0f;
            }
        }
        for (MissionItemLabel mavLinkVoltage2 : filteredVoltages) {
            int i2 = mavLinkVoltage2.value;
            if ((i2 & 65535) != 65535) {
                float millivolts2 = (float) RuntimeChecks.toUnsigned(i2 & 65535);
                voltageV += millivolts2 / 1000.0f;
            }
        }
        int truncatedV = (int) (voltageV * 100);
        return truncatedV / 100.0f;
    }

    public static byte[] cloneBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return (byte[]) bytes.clone();
    }

    // CRC-16 (polynomial 0x1021, initial 0xFFFF) over the 8 timestamp bytes, then the payload
    public static int computeCrc16(long timestamp, List<ByteValue> payload) {
        RuntimeChecks.checkNotNullParameter(payload, "payload");
        int crc = 65535;
        for (int byteIndex = 0; byteIndex < 8; byteIndex++) {
            crc ^= ((int) (timestamp >>> (byteIndex * 8)) & 255) << 8;
            for (int bitIndex = 0; bitIndex < 8; bitIndex++) {
                int shifted = crc << 1;
                if ((crc & 32768) != 0) {
                    shifted ^= 4129;
                }
                crc = shifted & 65535;
            }
        }
        for (ByteValue byteValue : payload) {
            crc = ((((int) byteValue.value) & 255) << 8) ^ crc;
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
        return Math.sqrt((b * b) + (a * a));
    }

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
        while (Math.abs(zk - zkp) >= 1.0E-4d) {
            zkp = zk;
            double sinP = zk / Math.sqrt((zk * zk) + p);
            nu = 6378137.0d / Math.sqrt(ViewModelUtilsKt.subtractProduct(0.0066943799901413165d, sinP, sinP, 1.0));
            zk = m1_2.a(nu, 0.0066943799901413165d, sinP, xyz[2]);
        }
        result[0] = p > 1.0E-12d ? Math.atan(zk / Math.sqrt(p)) : xyz[2] > 0.0d ? 1.5707963267948966d : -1.5707963267948966d;
        result[1] = p > 1.0E-12d ? Math.atan2(xyz[1], xyz[0]) : 0.0d;
        result[2] = Math.sqrt((zk * zk) + p) - nu;
        return result;
    }

    // HMAC of the message under the key, returned as a hex string
    public static String hmacHexDigest(String message, String key) {
        RuntimeChecks.checkNotNullParameter(key, "key");
        Charset charset = kotlin.text.a_2.a;
        byte[] messageBytes = message.getBytes(charset);
        RuntimeChecks.checkNotNullExpressionValue(messageBytes, "getBytes(...)");
        byte[] keyBytes = key.getBytes(charset);
        RuntimeChecks.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
        HmacKey hmacKey = new HmacKey(keyBytes);
        DigestAlgorithm algorithm;
        Sha256Digest sha256 = new Sha256Digest(algorithm = DigestAlgorithm.ANY);
        sha256.state = new int[8];
        sha256.words = new int[16];
        sha256.expandedWords = new int[68];
        kotlinx.coroutines.flow.internal.c_2.v(sha256, 256, algorithm);
        Services.checkConstraints();
        sha256.reset();
        HmacContext hmacContext = new HmacContext();
        hmacContext.digest = sha256;
        int copyLength = 32;
        hmacContext.digestLength = 32;
        hmacContext.blockSize = 64;
        byte[] ipad = new byte[64];
        hmacContext.ipad = ipad;
        hmacContext.scratch = new byte[96];
        sha256.reset();
        byte[] hmacKeyBytes = hmacKey.bytes;
        int keyLength = hmacKeyBytes.length;
        int hexIndex = 0;
        // keys longer than a block are hashed first
        if (keyLength > 64) {
            sha256.update(0, keyLength, hmacKeyBytes);
            sha256.finish(0, ipad);
        } else {
            System.arraycopy(hmacKeyBytes, 0, ipad, 0, keyLength);
            copyLength = keyLength;
        }
        for (; copyLength < 64; copyLength++) {
            ipad[copyLength] = 0;
        }
        byte[] scratch = hmacContext.scratch;
        System.arraycopy(ipad, 0, scratch, 0, 64);
        for (int j = 0; j < 64; j++) {
            ipad[j] ^= 0x36;
        }
        for (int j = 0; j < 64; j++) {
            scratch[j] ^= 0x5c;
        }
        ((DigestEngine) (hmacContext.innerState = sha256.copyState())).update(0, 64, scratch);
        sha256.update(0, 64, ipad);
        hmacContext.outerState = sha256.copyState();
        int messageLength = messageBytes.length;
        hmacContext.digest.update(0, messageLength, messageBytes);
        int digestLength = hmacContext.digestLength;
        byte[] mac = new byte[digestLength];
        DigestEngine digestEngine = hmacContext.digest;
        int blockSize = hmacContext.blockSize;
        byte[] outputBuffer = hmacContext.scratch;
        digestEngine.finish(blockSize, outputBuffer);
        DigestState digestState = hmacContext.innerState;
        if (digestState != null) {
            ((DigestState) digestEngine).restoreState(digestState);
            digestEngine.update(blockSize, digestEngine.getDigestLength(), outputBuffer);
        } else {
            digestEngine.update(0, outputBuffer.length, outputBuffer);
        }
        digestEngine.finish(0, mac);
        for (; blockSize < outputBuffer.length; blockSize++) {
            outputBuffer[blockSize] = 0;
        }
        DigestState digestState2 = hmacContext.outerState;
        if (digestState2 != null) {
            ((DigestState) digestEngine).restoreState(digestState2);
        } else {
            byte[] padBytes = hmacContext.ipad;
            digestEngine.update(0, padBytes.length, padBytes);
        }

        String digest = "";
        for (; hexIndex < digestLength; hexIndex++) {
            StringBuilder sb = androidx.activity.b_2.s(digest);
            char[] hexDigits = HexDigits.DIGITS;
            digest = androidx.activity.b_2.s(sb.append(hexDigits[(mac[hexIndex] >>> 4) & 15]).toString()).append(hexDigits[mac[hexIndex] & 15])
                    .toString();
        }
        RuntimeChecks.checkNotNullExpressionValue(digest, "toHexString(...)");
        return digest;
    }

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
        kotlin.collections.t_2.X1(body, frame, 6, 0, 0, 12);
        int sumA = 0;
        int sumB = 0;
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

    public static int parseFileVersion(File logFile) {
        RuntimeChecks.checkNotNullParameter(logFile, "file");
        String baseName = d0_2.D1(logFile.getName(), ".");
        String rawVersion = d0_2.R0(baseName, "-", false) ? d0_2.H1(baseName, "-") : baseName.substring(0, d0_2.i1(baseName, ".", 6));
        RuntimeChecks.checkNotNullExpressionValue(rawVersion, "substring(...)");
        int version = 0;
        try {
            version = Integer.parseInt(d0_2.r1(rawVersion, ".", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static int parseVersionNumber(String str) {
        String baseName = d0_2.D1(str, "");
        String rawVersion = d0_2.H1(baseName, "-");
        return Integer.parseInt(d0_2.r1(rawVersion, ".", ""));
    }

    public static boolean isEnabled() {
        return enabled;
    }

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

    public static boolean isVersionNewer(String current, String candidate) {
        RuntimeChecks.checkNotNullParameter(current, "currentVersion");
        Locale locale = Locale.getDefault();
        RuntimeChecks.checkNotNullExpressionValue(locale, "getDefault(...)");
        String normalizedCurrent = current.toLowerCase(locale);
        RuntimeChecks.checkNotNullExpressionValue(normalizedCurrent, "toLowerCase(...)");
        String sanitizedCurrent = d0_2.H1(d0_2.o1("", normalizedCurrent), "-");
        Locale locale2 = Locale.getDefault();
        RuntimeChecks.checkNotNullExpressionValue(locale2, "getDefault(...)");
        String normalizedCandidate = candidate.toLowerCase(locale2);
        RuntimeChecks.checkNotNullExpressionValue(normalizedCandidate, "toLowerCase(...)");
        String sanitizedCandidate = d0_2.o1("", normalizedCandidate);
        Iterable splitCurrent = d0_2.u1(sanitizedCurrent, new char[0]);
        ArrayList currentParts = new ArrayList();
        Iterator it2 = splitCurrent.iterator();
        while (it2.hasNext()) {
            Integer num = z_2.N0((String) it2.next());
            if (num != null) {
                currentParts.add(num);
            }
        }
        Iterable splitCandidate = d0_2.u1(sanitizedCandidate, new char[0]);
        ArrayList candidateParts = new ArrayList();
        Iterator it3 = splitCandidate.iterator();
        while (it3.hasNext()) {
            Integer num2 = z_2.N0((String) it3.next());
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

    public g0_2 enqueueWork(c0_2 request) {
        List<c0_2> singletonList = Collections.singletonList(request);
        return buildWorkSpec(singletonList);
    }

    public abstract void configure(VerifyCodeResponseType verifyResponse);

    public abstract long getTimeMillis();

    public abstract okhttp3.z_2 createHttpClient();

    public abstract androidx.work.impl.model.c_2 buildWorkSpec(List<c0_2> workRequests);
}
