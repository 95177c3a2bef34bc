package biz.selrevio.pilot.app.compose.fpv.meteorological

import org.junit.Assert.assertEquals
import org.junit.Test

// Weather panel field picker: clicking a field adds its key, clicking a selected one removes it.
class WeatherKeyToggleTest {

    @Test
    fun togglesKey() {
        val temp = MetSelectableItem("temp", "Temp", 0, null)
        var keys = setOf("rh")
        ToggleKeyAction({ keys = it }, keys, temp)()
        assertEquals(setOf("rh", "temp"), keys)
        ToggleKeyAction({ keys = it }, keys, temp)()
        assertEquals(setOf("rh"), keys)
    }
}
