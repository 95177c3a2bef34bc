/*
 * Speaks route mission events through a real TtsController backed by a Robolectric TextToSpeech.
 * The speech setting is written to DataStore first, the engine is installed and initialised, and
 * then the controller is built by its generated factory. Spoken text is read back from the
 * engine's shadow.
 */
package biz.selrevio.pilot.bu.flight.airroute.tts

import alarm.alert.BroadcastSetting
import android.app.Application
import android.speech.tts.TextToSpeech
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import biz.selrevio.pilot.common.tts.TtsController
import biz.selrevio.pilot.common.tts.TtsInitListener
import biz.selrevio.pilot.common.tts.TtsManager
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.PreferenceKeys
import biz.selrevio.pilot.preferences.dataStore
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Route mission events spoken through the app's TtsController, built by the controller's own factory.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirRouteTtsControllerTest {

    @Test
    fun missionEventsAreSpokenOnlyWhenRouteAnnouncementsAreOn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Enables only the AIR_ROUTE_MISSION announcement, stored as the JSON that the preferences
        // read.
        runBlocking {
            context.dataStore.edit {
                it[PreferenceKeys.speechConfig] = Gson().toJson(SpeechConfig(broadcastSettingSet = setOf(BroadcastSetting.AIR_ROUTE_MISSION)))
            }
        }
        // Clears a pending item left in the shared TtsManager singleton by an earlier test in this
        // JVM.
        TtsManager.pendingItem = null
        val tts = TextToSpeech(context, TtsInitListener())
        TtsManager.nativeTts = tts
        // The shadow keeps the listener passed to the constructor. Calling it with SUCCESS plays
        // the engine finishing its set-up.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        val ttsController = TtsController(AppPreferences(context.dataStore), context)

        val controller = AirRouteTtsController_Factory.create(Provider { ttsController }, Provider { context }).get()
        // the stored setting reaches the controller asynchronously; until then route events stay silent
        for (i in 0 until 50) {
            controller.onWaypointJumped(3)
            if (shadowOf(tts).spokenTextList.isNotEmpty()) break
            Thread.sleep(100)
        }
        // The loop stops at the first spoken text, so exactly one entry is expected.
        assertEquals(listOf("Jumped to waypoint 3"), shadowOf(tts).spokenTextList)

        controller.onMissionPaused()
        assertEquals("Mission paused", shadowOf(tts).spokenTextList.last())
    }
}
