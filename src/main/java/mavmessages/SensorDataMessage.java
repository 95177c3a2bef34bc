/*
 * Carries one meteorological sensor report as a MAVLink message. The constructor and public fields
 * hold eighteen readings, serializeV1 writes them into a 63-byte payload, and the shared
 * COMPANION's deserialize reads such a payload back into a new instance. Both directions use the
 * same wire order: all fourteen floats first, then the three shorts, then the one byte. That order
 * differs from the field and constructor order, so adding or moving a field means changing
 * serializeV1, deserialize and SIZE together. serializeV2 is the V1 payload with its trailing zero
 * bytes dropped.
 */
package mavmessages;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.MavDataDecoder;
import com.divpundir.mavlink.serialization.MavDataDecoderKt;
import com.divpundir.mavlink.serialization.MavDataEncoder;
import com.divpundir.mavlink.serialization.MavDataEncoderKt;
import com.divpundir.mavlink.serialization.SerializationUtilKt;

import java.util.Arrays;

/**
 * Written for the rebuild (missing from the first commit): the meteorological device's sensor readings, a message
 * of the app's own dialect (CustomDialect), with the fields MeteorologicalController copies into
 * MeteorologicalSensorData (same names, types and order). The id, CRC extra and wire layout are not shown anywhere:
 * the id is a placeholder next to the dialect's 14801, the layout is MAVLink's (4-byte fields, then 2-byte, then
 * 1-byte, each group in field order).
 */
public final class SensorDataMessage implements MavMessage {
    /**
     * Payload length in bytes: 14 floats of 4 bytes (56), plus 3 shorts of 2 bytes (6), plus 1
     * byte, gives 63.
     */
    private static final int SIZE = 63;
    public final float airTemperatureC;
    public final float relativeHumidityPct;
    public final float pressureAbsHpa;
    public final short relativeWindDirDeg;
    public final float relativeWindSpeedMS;
    public final short compassHdgDeg;
    public final float visibilityM;
    public final float trueWindSpeedMS;
    public final short trueWindDirDeg;
    public final float baroAltitudeM;
    public final float dustConcentrationUgM3;
    public final float pm1UgM3;
    public final float pm10UgM3;
    public final float uvWM2;
    public final byte uvIndex;
    public final float illuminanceLux;
    public final float dailyRadiationKj;
    public final float solarRadiationWM2;

    /**
     * Every instance hands out this one object through getInstanceCompanion, so each message
     * reports the same id and CRC extra.
     */
    public static final MavMessage.MavCompanion COMPANION = new MavMessage.MavCompanion() {
        @Override
        public int getId_pVg5ArA() {
            return 14802;
        }

        @Override
        public byte getCrcExtra() {
            return 0;
        }

        @Override
        public Object deserialize(byte[] bytes) {
            // Arrays.copyOf pads a shorter payload with zero bytes and cuts a longer one to 63, so
            // a V2 payload that lost its trailing zeros still decodes. For example, a 60-byte
            // payload ends after compassHdgDeg, so trueWindDirDeg and uvIndex read as 0.
            MavDataDecoder decoder = MavDataDecoderKt.MavDataDecoder(Arrays.copyOf(bytes, SIZE));
            float airTemperatureC = decoder.decodeFloat();
            float relativeHumidityPct = decoder.decodeFloat();
            float pressureAbsHpa = decoder.decodeFloat();
            float relativeWindSpeedMS = decoder.decodeFloat();
            float visibilityM = decoder.decodeFloat();
            float trueWindSpeedMS = decoder.decodeFloat();
            float baroAltitudeM = decoder.decodeFloat();
            float dustConcentrationUgM3 = decoder.decodeFloat();
            float pm1UgM3 = decoder.decodeFloat();
            float pm10UgM3 = decoder.decodeFloat();
            float uvWM2 = decoder.decodeFloat();
            float illuminanceLux = decoder.decodeFloat();
            float dailyRadiationKj = decoder.decodeFloat();
            float solarRadiationWM2 = decoder.decodeFloat();
            // The shorts and the byte come only after all the floats, mirroring serializeV1's
            // order rather than the field order.
            short relativeWindDirDeg = decoder.decodeShort();
            short compassHdgDeg = decoder.decodeShort();
            short trueWindDirDeg = decoder.decodeShort();
            byte uvIndex = decoder.decodeByte();
            // Arguments go back in the constructor's declaration order, not in the wire order they
            // were read in.
            return new SensorDataMessage(airTemperatureC, relativeHumidityPct, pressureAbsHpa, relativeWindDirDeg, relativeWindSpeedMS, compassHdgDeg, visibilityM, trueWindSpeedMS, trueWindDirDeg, baroAltitudeM, dustConcentrationUgM3, pm1UgM3, pm10UgM3, uvWM2, uvIndex, illuminanceLux, dailyRadiationKj, solarRadiationWM2);
        }
    };

    public SensorDataMessage(float airTemperatureC, float relativeHumidityPct, float pressureAbsHpa, short relativeWindDirDeg, float relativeWindSpeedMS, short compassHdgDeg, float visibilityM, float trueWindSpeedMS, short trueWindDirDeg, float baroAltitudeM, float dustConcentrationUgM3, float pm1UgM3, float pm10UgM3, float uvWM2, byte uvIndex, float illuminanceLux, float dailyRadiationKj, float solarRadiationWM2) {
        this.airTemperatureC = airTemperatureC;
        this.relativeHumidityPct = relativeHumidityPct;
        this.pressureAbsHpa = pressureAbsHpa;
        this.relativeWindDirDeg = relativeWindDirDeg;
        this.relativeWindSpeedMS = relativeWindSpeedMS;
        this.compassHdgDeg = compassHdgDeg;
        this.visibilityM = visibilityM;
        this.trueWindSpeedMS = trueWindSpeedMS;
        this.trueWindDirDeg = trueWindDirDeg;
        this.baroAltitudeM = baroAltitudeM;
        this.dustConcentrationUgM3 = dustConcentrationUgM3;
        this.pm1UgM3 = pm1UgM3;
        this.pm10UgM3 = pm10UgM3;
        this.uvWM2 = uvWM2;
        this.uvIndex = uvIndex;
        this.illuminanceLux = illuminanceLux;
        this.dailyRadiationKj = dailyRadiationKj;
        this.solarRadiationWM2 = solarRadiationWM2;
    }

    @Override
    public MavMessage.MavCompanion getInstanceCompanion() {
        return COMPANION;
    }

    @Override
    public byte[] serializeV1() {
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(SIZE);
        // Writes in wire order, floats before shorts before the byte. deserialize must read in
        // exactly this order, or every later field shifts.
        encoder.encodeFloat(this.airTemperatureC);
        encoder.encodeFloat(this.relativeHumidityPct);
        encoder.encodeFloat(this.pressureAbsHpa);
        encoder.encodeFloat(this.relativeWindSpeedMS);
        encoder.encodeFloat(this.visibilityM);
        encoder.encodeFloat(this.trueWindSpeedMS);
        encoder.encodeFloat(this.baroAltitudeM);
        encoder.encodeFloat(this.dustConcentrationUgM3);
        encoder.encodeFloat(this.pm1UgM3);
        encoder.encodeFloat(this.pm10UgM3);
        encoder.encodeFloat(this.uvWM2);
        encoder.encodeFloat(this.illuminanceLux);
        encoder.encodeFloat(this.dailyRadiationKj);
        encoder.encodeFloat(this.solarRadiationWM2);
        encoder.encodeShort(this.relativeWindDirDeg);
        encoder.encodeShort(this.compassHdgDeg);
        encoder.encodeShort(this.trueWindDirDeg);
        encoder.encodeByte(this.uvIndex);
        return encoder.getBytes();
    }

    @Override
    public byte[] serializeV2() {
        // Drops trailing zero bytes, so readings that end in zeros give a shorter payload. For
        // example, uvIndex 0 with trueWindDirDeg 0 removes the last three bytes, and deserialize
        // pads them back as zeros.
        return SerializationUtilKt.truncateZeros(serializeV1());
    }
}
