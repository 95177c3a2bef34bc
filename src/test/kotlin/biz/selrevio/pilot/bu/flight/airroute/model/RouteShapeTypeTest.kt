/*
 * Checks that RouteShapeType labels its three shapes from string resources in declaration order,
 * and that RestrictLevel value 2 maps to HIGH.
 */
package biz.selrevio.pilot.bu.flight.airroute.model

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The route shape menu (custom / circle / rectangle) labels each shape from string resources.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteShapeTypeTest {

    @Test
    fun eachShapeHasItsLabelAndCustomReusesTheCustomModelString() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // values() keeps declaration order, so the expected list also fixes the order of the
        // shapes. The custom shape shows the custom-model string.
        val labels = RouteShapeType.values().map { it.getName(context) }
        assertEquals(listOf("Custom AI model", "Circle", "Rectangle"), labels)
        assertEquals(RestrictLevel.HIGH, RestrictLevel.values().first { it.value == 2 })
    }
}
