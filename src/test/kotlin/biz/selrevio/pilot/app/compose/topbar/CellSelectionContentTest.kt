package biz.selrevio.pilot.app.compose.topbar

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The battery cell-count picker of the top bar: each card shows its name and a tap reports its cell count.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CellSelectionContentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun tappingACardReportsItsCellCount() {
        var picked = -1
        val items = listOf(CellData(4, "4S", "16.8V"), CellData(6, "6S", "25.2V"))
        compose.setContent { CellSelectionContent(items, 4) { picked = it }() }
        compose.onNodeWithText("6S").performClick()
        compose.runOnIdle { assertEquals(6, picked) }
    }
}
