/*
 * Tests the weather panel's formatter and predicate functions as plain JUnit calls on one fixed
 * sensor sample, with no Android runtime. The reset test runs in runTest, whose virtual clock
 * shows how long ResetExportStateAfterDelay waited.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import biz.selrevio.pilot.app.viewmodels.DefaultStateObject
import biz.selrevio.pilot.app.viewmodels.ErrorState
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import messages.MeteorologicalSensorData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

// The weather-station panel: the labels it prints for a sensor sample, the heading check of the aircraft fix, and the
// export status that clears itself three seconds after a failure.
class MeteorologicalLabelTest {

    private val sample = MeteorologicalSensorData(
        21.46f, 55f, 1013f, 90, 3.2f, 180, 9000f, 4.27f, 270, 120f,
        12f, 5f, 20f, 0.5f, 3, 800f, 1200f, 650f,
    )

    @Test
    fun labelsRoundToOneDecimalWithTheirUnitAndHeadingMustBeFinite() {
        val saved = Locale.getDefault()
        // Locale.US pins the decimal point, and the finally block restores the JVM default so
        // other tests keep theirs.
        Locale.setDefault(Locale.US)
        try {
            val fix = AircraftTelemetry(5f, 45f, 113.9, 22.5, 100f)
            // At one decimal, 21.46 rounds to 21.5 and 4.27 rounds to 4.3.
            assertEquals("21.5℃", TemperatureLabelFormatter(sample, fix))
            assertEquals("4.3m/s", SpeedLabelFormatter(sample, fix))
        } finally {
            Locale.setDefault(saved)
        }
        assertTrue(ValidValuePredicate(sample, AircraftTelemetry(5f, 45f, 113.9, 22.5, 100f)))
        // A default AircraftTelemetry fails the check, and so does one whose heading is NaN.
        assertFalse(ValidValuePredicate(sample, AircraftTelemetry()))
        assertFalse(ValidValuePredicate(sample, AircraftTelemetry(5f, Float.NaN, 113.9, 22.5, 100f)))
    }

    @Test
    fun failedExportResetsAfterThreeSecondsARunningOneDoesNot() = runTest {
        var resets = 0
        ResetExportStateAfterDelay(ErrorState("disk full")) { resets++ }
        assertEquals(1, resets)
        // runTest skips the delay in virtual time, so currentTime reads 3000 after the reset that
        // follows the failure.
        assertEquals(3000L, currentTime)
        ResetExportStateAfterDelay(DefaultStateObject.INSTANCE) { resets++ }
        assertEquals(1, resets)
        // The non-error state returns without delaying, so the clock stays at 3000.
        assertEquals(3000L, currentTime)
    }
}
