/*
 * Both tests edit the app's DataStore first. They then build a TextToSpeech, put it in
 * TtsManager's static nativeTts and call its init listener with SUCCESS before making the
 * controller. Preference changes reach the controller some time after the write, so each test
 * polls up to 50 times at 100 ms for the effect. TtsManager's fields are static and outlive a
 * test, which is why they are reset or replaced at the start.
 */
package biz.selrevio.pilot.common.tts

import alarm.alert.AlarmCondition
import alarm.alert.BroadcastSetting
import alarm.alert.CustomAlarmConfig
import alarm.alert.InsertMode
import alarm.alert.Priority
import alarm.alert.SpeechMessageType
import alarm.alert.TtsItem
import android.app.Application
import android.speech.tts.TextToSpeech
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.logfile.SpeedUnit
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.PreferenceKeys
import biz.selrevio.pilot.preferences.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The controller over the app's preferences store, speaking on Robolectric's TextToSpeech set up the way TtsManager's is.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtsControllerTest {

    @Test
    fun speaksEnabledAnnouncementsAndFillsTemplatesInTheChosenSpeedUnit() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        runBlocking {
            context.dataStore.edit {
                it[PreferenceKeys.speedUnitType] = SpeedUnit.KMH.ordinal
                // The unit is stored by its ordinal. Removing speechConfig leaves the controller
                // on its default speech settings, which the announcement checks below rely on.
                it.remove(PreferenceKeys.speechConfig)
            }
        }
        TtsManager.pendingItem = null
        val tts = TextToSpeech(context, TtsInitListener())
        TtsManager.nativeTts = tts
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)

        val controller = TtsController(AppPreferences(context.dataStore), context)
        // The template fills to the expected string: {name} gives Speed, {condition} gives > for
        // GREATER_THAN, {threshold} gives 10.0 for 10f, {value} gives 12, and {unit} gives km/h
        // with no space before it.
        val rule = CustomAlarmConfig("Speed", SpeechMessageType.AIR_SPEED, AlarmCondition.GREATER_THAN, 10f, true, false, "{name} {condition} {threshold}: {value}{unit}")
        var text = ""
        // The text is rebuilt until the km/h unit shows or 5 s pass; if the unit never shows, the
        // assert below fails.
        for (i in 0 until 50) {
            text = controller.buildTtsItem("12", rule, Priority.MIDDLE, InsertMode.REPLACE).text
            if (text.endsWith("km/h")) break
            Thread.sleep(100)
        }
        assertEquals("Speed > 10.0: 12km/h", text)

        // flight-mode announcements are on by default and interrupt what is queued; route announcements are off
        controller.broadcast(TtsItem("Loiter", Priority.LOW, InsertMode.ADD), BroadcastSetting.FLY_MODE, false)
        controller.broadcast(TtsItem("Mission done", Priority.LOW, InsertMode.ADD), BroadcastSetting.AIR_ROUTE_MISSION, false)
        assertEquals(listOf("Loiter"), shadowOf(tts).spokenTextList)
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadowOf(tts).queueMode)
        // The spoken item, not the skipped route item, is left as TtsManager's pendingItem.
        assertEquals("Loiter", TtsManager.pendingItem!!.text)
    }

    @Test
    fun turningSpeechOffStopsTheAnnouncementBeingSpoken() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val prefs = AppPreferences(context.dataStore)
        runBlocking { context.dataStore.edit { it.remove(PreferenceKeys.speechConfig) } }
        val tts = TextToSpeech(context, TtsInitListener())
        TtsManager.nativeTts = tts
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        val controller = TtsController(prefs, context)
        // Something is spoken first, so there is speech for the switch-off to stop.
        controller.broadcast(TtsItem("Loiter", Priority.LOW, InsertMode.ADD), BroadcastSetting.FLY_MODE, false)
        assertEquals(listOf("Loiter"), shadowOf(tts).spokenTextList)

        // Only enable changes; the rest of the current config is copied.
        runBlocking { prefs.saveSpeechConfig(prefs.speechConfig.first().copy(enable = false)) }

        for (i in 0 until 50) {
            if (shadowOf(tts).isStopped) break
            Thread.sleep(100)
        }
        assertTrue(shadowOf(tts).isStopped)
    }
}
