/*
 * Builds one mutableStateOf config and hands it to each form callback in turn, so every edit
 * starts from the value the previous one left. The final value is read once and compared field by
 * field, including the threshold and isNew that no callback sets.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import alarm.alert.AlarmCondition
import alarm.alert.CustomAlarmConfig
import alarm.alert.SpeechMessageType
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// Custom alarm form: each edit replaces the config with a copy changing one field; an unknown
// spoken-parameter index leaves it as it was.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomAlarmEditTest {

    @Test
    fun editsCopyOneField() = inDiscardedSnapshot {
        val config = mutableStateOf(CustomAlarmConfig("alt", "say {v}"))
        ConfigNameUpdater(config)("height")
        BroadcastTypeSelector(SpeechMessageType.entries, config)(SpeechMessageType.ALT.ordinal)
        // Index 99 is past the end of SpeechMessageType.entries, so this call must leave the type
        // at the ALT set just before. If it throws or changes the type, the ALT assertion below
        // fails.
        BroadcastTypeSelector(SpeechMessageType.entries, config)(99)
        ConditionSelector(AlarmCondition.entries, config)(AlarmCondition.LESS_THAN.ordinal)
        DescriptionUpdater(config)("height {v}")
        val c = config.value
        assertEquals("height", c.name)
        assertEquals(SpeechMessageType.ALT, c.type)
        assertEquals(AlarmCondition.LESS_THAN, c.condition)
        assertEquals("height {v}", c.template)
        // 10.0f and isNew true are what the two-argument CustomAlarmConfig holds here, since no
        // callback sets them. An edit that rebuilt the config instead of copying it would fail
        // these checks.
        assertEquals(10.0f, c.threshold)
        assertTrue(c.isNew)
    }
}
