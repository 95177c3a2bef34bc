package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.mutableStateOf
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.ui.common.component.TabItem
import org.junit.Assert.assertSame
import org.junit.Test

// The gimbal settings tab row: a tag selects the tab that carries it; an unknown tag leaves the selection alone.
class GimbalSettingTabTest {

    @Test
    fun tagSelectsItsTabAndUnknownTagKeepsTheSelection() {
        val off = TabItem("Off", null, AiRecState.OFF, 0)
        val on = TabItem("On", null, AiRecState.ON, 0)
        val selected = mutableStateOf(off)
        val select = TabSelectionHandler(listOf(off, on), selected)

        select(AiRecState.ON)
        assertSame(on, selected.value)
        select("nothing")
        assertSame(on, selected.value)
    }
}
