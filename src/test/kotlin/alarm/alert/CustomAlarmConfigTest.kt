/*
 * Checks how an alarm's display text renders its threshold under the chosen speed unit. A speed
 * threshold is converted for display, while a voltage threshold is shown as stored, and the
 * conversion never touches the stored value.
 */
package alarm.alert

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.logfile.SpeedUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomAlarmConfigTest {

    @Test
    fun theShownThresholdIsConvertedOnlyForSpeedsAndDistances() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val speed = CustomAlarmConfig("Fast", "{name}")
        // The two-argument config is an air-speed alarm at 10 m/s, and 10 × 3.6 gives the 36.0
        // shown for KMH.
        assertEquals("Air speed>36.0km/h", speed.formatDisplayText(context, SpeedUnit.KMH))
        // the stored threshold stays in m/s
        assertEquals(10f, speed.threshold)

        val voltage = CustomAlarmConfig("Low", SpeechMessageType.BATTERY_VOLTAGE, AlarmCondition.LESS_THAN, 21.5f, true, false, "{name}")
        assertEquals("Battery voltage<21.5V", voltage.formatDisplayText(context, SpeedUnit.MPH))
    }
}
