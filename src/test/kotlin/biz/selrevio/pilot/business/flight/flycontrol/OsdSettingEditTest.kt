/*
 * Drives the OSD item grid and settings dialog through a Compose test rule, clicking nodes by
 * their visible text, and calls the edit actions with no composition at all. In every test the
 * setting under edit is a MutableState that the code under test writes back into. Most checks
 * compare it with a copy of one base setting changed in a single field, so a stray change to any
 * other field fails the equality.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import android.app.Application
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import biz.selrevio.pilot.bu.flight.flycontrol.model.ColorProvider
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyMetric
import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoType
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem
import com.godaddy.android.colorpicker.HsvColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// The OSD settings' item grid and edit actions: each edit changes one field of the edited setting.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OsdSettingEditTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * A new one is made for each test, since JUnit builds a new instance per test method; its
     * flight value is HIDDEN, so picking SATS or ALTITUDE shows up as a change.
     */
    private val setting = OsdInfoSetting(1, FlyMetric.HIDDEN, true, OsdInfoType.SUB_INTO, 0, FontSize.MEDIUM, 0xFFFFFFFFL)

    @Test
    fun clickingAGridCardSelectsItsFlightValue() {
        val edit = mutableStateOf(setting)
        val items = listOf(OsdItem(FlyMetric.ALTITUDE, "Altitude"), OsdItem(FlyMetric.SATS, "Sats"))
        // FlightOsdGridContent returns the content lambda for LazyVerticalGrid, built from the
        // item list and the edited state.
        compose.setContent { LazyVerticalGrid(GridCells.Fixed(3), content = FlightOsdGridContent(items, edit)) }
        compose.onNodeWithText("Sats").performClick()
        compose.runOnIdle { assertEquals(setting.copy(flightOSDType = FlyMetric.SATS), edit.value) }
    }

    @Test
    fun theSettingsDialogConfirmsTheEditedSetting() {
        val edit = mutableStateOf(setting)
        val items = listOf(OsdItem(FlyMetric.ALTITUDE, "Altitude"), OsdItem(FlyMetric.SATS, "Sats"))
        var confirmed: OsdInfoSetting? = null
        var dismissed = 0
        compose.setContent {
            // The call returns a composable that is invoked at once; the dismiss callback counts
            // its calls and the confirm callback keeps the setting it is handed.
            OsdSettingDialogContent(items, edit, FontSize.entries, { dismissed++ }, 0, { confirmed = it })()
        }
        compose.onNodeWithText("Select OSD items").assertIsDisplayed()
        compose.onNodeWithText("Altitude").performClick()
        compose.onNodeWithText("Confirm").performClick()
        // Confirm hands on the edited state, which the Altitude click changed, not the base
        // setting.
        compose.runOnIdle { assertEquals(setting.copy(flightOSDType = FlyMetric.ALTITUDE), confirmed) }
        compose.onNodeWithText("Close").performClick()
        // The count is 1 after both Confirm and Close, so Confirm does not dismiss.
        compose.runOnIdle { assertEquals(1, dismissed) }
    }

    @Test
    fun fontColourAndSlotEditsChangeOnlyTheirField() = inDiscardedSnapshot {
        val edit = mutableStateOf(setting)
        SelectFontTypeAction(FontSize.LARGE, edit).invoke()
        assertEquals(setting.copy(osdFontType = FontSize.LARGE), edit.value)
        ColorPickedAction(edit).invoke(HsvColor.from(Color.Red))
        // This is a round trip: the pick goes in as an HsvColor and must come back through
        // ColorProvider as the same Compose Color.
        assertEquals(Color.Red, ColorProvider(edit.value).invoke())
        assertEquals(FontSize.LARGE, edit.value.osdFontType)
        // Editing a slot opens the dialog on an INFO copy of the slot's setting.
        val shown = mutableStateOf(false)
        OsdInfoEditAction(setting, 2, edit, shown).invoke()
        // The font and colour edits made above are gone, because the slot edit replaces the whole
        // state with the slot's own setting.
        assertEquals(setting.copy(infoType = OsdInfoType.INFO, index = 2), edit.value)
        assertTrue(shown.value)
    }
}
