/*
 * Pins the byte-to-enum lookups of the camera code. A value that matches an entry maps to it,
 * either by ordinal or by the entry's value field. A code that matches no entry takes each
 * lookup's own fallback, except capture mode, which yields null. The last test checks the status
 * of a freshly built calibration step.
 */
package app.camera

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraEnumLookupTest {

    @Test
    fun streamByteParsesByOrdinalAndUnknownFallsBackToMain() {
        // The 0x83 stream-config byte and the stored CameraDeviceInfo.streamType both go through fromValue.
        assertEquals(StreamType.Sub, StreamType.fromValue(StreamType.Sub.ordinal))
        assertEquals(StreamType.Record, StreamType.fromValue(StreamType.Record.ordinal))
        // No entry has 9, so the lookup returns Main instead of failing.
        assertEquals(StreamType.Main, StreamType.fromValue(9))
    }

    @Test
    fun frameTypeByteParsesByOrdinalAndUnknownFallsBackToZoom() {
        assertEquals(CameraFrameType.Thermal, CameraFrameType.fromValue(CameraFrameType.Thermal.ordinal))
        assertEquals(CameraFrameType.Zoom, CameraFrameType.fromValue(0xff))
    }

    @Test
    fun statusCodesWithoutEntryTakeTheirFallbacks() {
        assertEquals(SdCardState.READ_ONLY, SdCardStatusFinder.findByValue(SdCardState.READ_ONLY.value))
        assertEquals(SdCardState.NOT_INSERTED, SdCardStatusFinder.findByValue(99))
        // Each lookup has its own fallback for the unknown code 99: the SD card reads as not
        // inserted, capture as ERROR and the lens motor as its error state.
        assertEquals(CaptureState.ERROR, StatusCodeLookup.fromValue(99))
        assertEquals(LensMotorState.LENS_MOTOR_ERROR, LensMotorStatusLookup.fromValue(99))
        // Capture mode has no fallback: the caller gets null for a code no entry has.
        assertEquals(CaptureMode.BURST, NullableValueLookup.fromValue(CaptureMode.BURST.value))
        assertNull(NullableValueLookup.fromValue(99))
    }

    @Test
    fun newCalibrationStepStartsNormal() {
        assertEquals(CalibrationResult.NORMAL, AccCalibrationStep().calibrationStatus)
    }
}
