/*
 * Exercises AppPreferences over the app's Context.dataStore inside a Robolectric application. The
 * tests cover the token round trip, the speed unit kept as an ordinal, speech settings parsed from
 * JSON with a fallback to SpeechConfig(), and the IoErrorFallback used when a read throws. They
 * also cover switching one broadcast type in place and storing a mission whose route is a subtype.
 * Each test builds its own AppPreferences over the same store, so a test that needs a key unset
 * removes it first.
 */
package biz.selrevio.pilot.preferences

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import alarm.alert.BroadcastSetting
import app.logfile.SpeedUnit
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's single preferences store (Context.dataStore) wrapped the way ProviderFactory wraps it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    @Test
    fun tokenIsReadBackAfterAWriteAndAnEmptyTokenIsKept() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preferences = AppPreferences(context.dataStore)
        // A token that was never written reads as null, which keeps it distinct from the empty
        // string stored further down.
        assertNull(preferences.getToken())

        preferences.saveToken("token-1")
        assertEquals("token-1", preferences.getToken())
        // a second store over the same file sees the write
        assertEquals("token-1", AppPreferences(context.dataStore).getAccessToken())

        // logout writes an empty token: it is stored, not removed
        preferences.saveToken("")
        assertEquals("", preferences.getToken())
    }

    @Test
    fun speedUnitIsReadBackByOrdinalAndDefaultsToMetresPerSecond() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preferences = AppPreferences(context.dataStore)
        // the store outlives a test in this JVM: start from an unset key
        context.dataStore.edit { it.remove(PreferenceKeys.speedUnitType) }
        // first() takes the store's current snapshot. The value is kept as an Int ordinal, so
        // reordering SpeedUnit's constants would change what existing stored values decode to.
        assertEquals(SpeedUnit.MS, preferences.speedUnit.first())

        context.dataStore.edit { it[PreferenceKeys.speedUnitType] = SpeedUnit.MPH.ordinal }
        assertEquals(SpeedUnit.MPH, preferences.speedUnit.first())
        // The decoded constant carries its own unit string, here mph.
        assertEquals("mph", preferences.speedUnit.first().unit)
    }

    @Test
    fun speechConfigIsParsedAndCorruptJsonFallsBackToTheDefaults() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preferences = AppPreferences(context.dataStore)
        context.dataStore.edit { it.remove(PreferenceKeys.speechConfig) }
        assertEquals(SpeechConfig(), preferences.speechConfig.first())

        // Fields present in the JSON override the defaults; speechInterval is written as a plain
        // number and read back as the Long 3.
        context.dataStore.edit { it[PreferenceKeys.speechConfig] = "{\"enable\":false,\"speechInterval\":3,\"customBroadcastList\":[]}" }
        val stored = preferences.speechConfig.first()
        assertFalse(stored.enable)
        assertEquals(3L, stored.speechInterval)

        // an announcement rule without its name or template discards the whole stored config
        context.dataStore.edit { it[PreferenceKeys.speechConfig] = "{\"enable\":false,\"customBroadcastList\":[{\"type\":\"ALT\"}]}" }
        assertEquals(SpeechConfig(), preferences.speechConfig.first())
        context.dataStore.edit { it[PreferenceKeys.speechConfig] = "not json" }
        // Text that is not JSON at all is handled like the invalid rule above: the whole default
        // config is returned and no error reaches the caller.
        assertEquals(SpeechConfig(), preferences.speechConfig.first())
    }

    @Test
    fun aFailedReadFallsBackToEmptyPreferencesOnlyForIoErrors() = runBlocking {
        val unreadable = flow<Preferences> { throw IOException("unreadable file") }
        // IoErrorFallback is the catch operator's action. For an IOException it emits
        // emptyPreferences(), so first() gets an empty snapshot instead of an exception.
        assertEquals(emptyPreferences(), unreadable.catch(IoErrorFallback()).first())

        // Any other exception is rethrown, so first() surfaces the original IllegalStateException
        // with its message.
        val broken = flow<Preferences> { throw IllegalStateException("bug") }
        try {
            broken.catch(IoErrorFallback()).first()
            fail("only an IOException is replaced")
        } catch (e: IllegalStateException) {
            assertEquals("bug", e.message)
        }
    }

    @Test
    fun aBroadcastTypeIsSwitchedInTheStoredSpeechSettingsKeepingTheRest() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preferences = AppPreferences(context.dataStore)
        // Saving a config that changes only speechInterval sets a known starting point; every
        // other field keeps SpeechConfig's defaults.
        preferences.saveSpeechConfig(SpeechConfig(speechInterval = 4))

        preferences.setBroadcastEnabled(BroadcastSetting.AIR_ROUTE_MISSION, true)
        preferences.setBroadcastEnabled(BroadcastSetting.FLY_MODE, false)
        val stored = preferences.speechConfig.first()
        assertTrue(BroadcastSetting.AIR_ROUTE_MISSION in stored.broadcastSettingSet)
        assertFalse(BroadcastSetting.FLY_MODE in stored.broadcastSettingSet)
        // RC_SYSTEM_LED was never touched, so its presence shows it is in the default set and that
        // setBroadcastEnabled edits only the named type. The speechInterval of 4 surviving shows
        // the rest of the stored config is kept.
        assertTrue(BroadcastSetting.RC_SYSTEM_LED in stored.broadcastSettingSet)
        assertEquals(4L, stored.speechInterval)
    }

    @Test
    fun theSavedMissionComesBackWithItsRouteSubtypeAndNullRemovesIt() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preferences = AppPreferences(context.dataStore)
        val tilt = TiltRoute(
            items = listOf(listOf(MissionWayPoint(0, 39.9, 117.0, height = 80f))),
            polygon = listOf(LatLng(39.9, 117.0)),
            gimbalPitchAngle = -30,
        )
        // The check on route compares with the TiltRoute itself. The stored form must therefore
        // keep which route subtype was saved, together with its waypoints, polygon and gimbal
        // pitch.
        preferences.saveMission(Mission2(id = 7L, name = "tilt", route = tilt, createTime = 1L, updateTime = 2L))

        val back = preferences.getSavedMission()!!
        assertEquals("tilt", back.name)
        assertEquals(tilt, back.route)

        // After null is saved, getSavedMission returns null again.
        preferences.saveMission(null)
        assertNull(preferences.getSavedMission())
    }
}
