/*
 * Checks the route upload progress dialog through a Compose test rule by its title, message and
 * Cancel button. It also calls the drop-down tab menu's click-handler builders directly, recording
 * each (id, childId) pair they pass to their callback.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import testutil.inDiscardedSnapshot
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The route upload progress dialog and the tab/child click routing of the drop-down tab menu.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressDialogContentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun progressDialogShowsTitleAndMessageAndCancelCallsBack() {
        var cancelled = 0
        compose.setContent {
            Column {
                ProgressDialogContent(
                    title = "Uploading route",
                    isCircular = false,
                    progress = 0.5f,
                    message = "50%",
                    onCancel = { cancelled++ },
                )
            }
        }
        compose.onNodeWithText("Uploading route").assertExists()
        compose.onNodeWithText("50%").assertExists()
        // One click on Cancel must call onCancel exactly once, so cancelled goes from 0 to 1.
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(1, cancelled)
    }

    @Test
    fun tabClicksReportTheTabAndChildIdsAndTheMenuClosesFirst() = inDiscardedSnapshot {
        val clicks = mutableListOf<Pair<Any, Any?>>()
        val child = ChildItem(ChildId.COMPASS, "Compass")
        val tab = DropDownClipScrollTabItemData(TabId.SENSORS, "Sensors", listOf(child))

        // The tab's own click reports its id with a null child id, while the child click below
        // reports both the tab id and the child's id.
        ClipScrollTabSettingItemClick({ id, childId -> clicks += id to childId }, tab).invoke()
        ClipScrollTabSettingChildClick({ id, childId -> clicks += id to childId }, tab).invoke(child)
        assertEquals(listOf<Pair<Any, Any?>>(TabId.SENSORS to null, TabId.SENSORS to ChildId.COMPASS), clicks)

        val expanded = androidx.compose.runtime.mutableStateOf(true)
        var expandedWhenCalled: Boolean? = null
        // The callback copies expanded.value at the moment it runs. Reading false proves that the
        // handler sets expanded to false before it calls back, although expanded started as true.
        DropDownClipScrollTabChildClick({ expandedWhenCalled = expanded.value }, child, expanded).invoke()
        assertEquals(false, expandedWhenCalled)
    }
}
