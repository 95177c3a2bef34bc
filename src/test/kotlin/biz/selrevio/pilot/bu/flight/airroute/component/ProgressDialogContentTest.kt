package biz.selrevio.pilot.bu.flight.airroute.component

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The route upload progress dialog and the tab/child click routing of the drop-down tab menu.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressDialogContentTest {

    private val compose = createComposeRule()

    // ui-test's host activity is not in the app manifest: register it before the compose rule starts it
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(context.packageManager)
                .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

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
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(1, cancelled)
    }

    @Test
    fun tabClicksReportTheTabAndChildIdsAndTheMenuClosesFirst() {
        val clicks = mutableListOf<Pair<Any, Any?>>()
        val child = ChildItem(ChildId.COMPASS, "Compass")
        val tab = DropDownClipScrollTabItemData(TabId.SENSORS, "Sensors", listOf(child))

        ClipScrollTabSettingItemClick({ id, childId -> clicks += id to childId }, tab).invoke()
        ClipScrollTabSettingChildClick({ id, childId -> clicks += id to childId }, tab).invoke(child)
        assertEquals(listOf<Pair<Any, Any?>>(TabId.SENSORS to null, TabId.SENSORS to ChildId.COMPASS), clicks)

        val expanded = androidx.compose.runtime.mutableStateOf(true)
        var expandedWhenCalled: Boolean? = null
        DropDownClipScrollTabChildClick({ expandedWhenCalled = expanded.value }, child, expanded).invoke()
        assertEquals(false, expandedWhenCalled)
    }
}
