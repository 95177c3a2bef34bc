package biz.selrevio.pilot.bu.flight.flightsetting.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The Room type converter of ParameterRestrict's values and bitmask columns.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapConverterTest {

    private val converter = MapConverter()

    @Test
    fun aMapSurvivesTheColumnAndBadTextReadsAsEmpty() {
        val values = mapOf("0" to "Disabled", "1" to "Enabled")
        assertEquals(values, converter.toStringMap(converter.fromStringMap(values)))

        // a null map is stored as an empty JSON object, never as NULL
        assertEquals("{}", converter.fromStringMap(null))
        assertEquals(emptyMap<String, String>(), converter.toStringMap(""))
        assertEquals(emptyMap<String, String>(), converter.toStringMap("null"))
        assertEquals(emptyMap<String, String>(), converter.toStringMap("{not json"))
    }
}
