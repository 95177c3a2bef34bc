/*
 * TtsManager keeps its engine and wrapper in static fields, so every test clears both first. Each
 * test then builds a TextToSpeech subclass that counts stop() calls and fires its init callback.
 * The tests call TtsManager.speak in the three modes and read what Robolectric's shadow recorded:
 * the spoken texts, the last queue mode and the language.
 */
package biz.selrevio.pilot.common.tts

import android.app.Application
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtsManagerTest {

    /**
     * Taken when the instance is built, before a test can change the default, and restored after
     * each test.
     */
    private val savedLocale = Locale.getDefault()

    @Before
    fun reset() {
        TtsManager.nativeTts = null
        TtsManager.ttsWrapper = null
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(savedLocale)
    }

    /**
     * This is per instance, so it starts at 0 in each test.
     */
    private var stops = 0

    /** Creates the engine the way the app does: TextToSpeech with TtsInitListener, then the engine's init callback. */
    private fun initTts(status: Int): TextToSpeech {
        // Counts stop() calls: the shadow's speak() clears its own stopped flag.
        val tts = object : TextToSpeech(ApplicationProvider.getApplicationContext(), TtsInitListener()) {
            override fun stop(): Int {
                stops++
                return super.stop()
            }
        }
        TtsManager.nativeTts = tts
        shadowOf(tts).onInitListener.onInit(status)
        return tts
    }

    @Test
    fun queueModesFlushAddAndImmediate() {
        val shadow = shadowOf(initTts(TextToSpeech.SUCCESS))
        assertNotNull(TtsManager.ttsWrapper)

        TtsManager.speak("armed", NormalMode.INSTANCE)
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadow.queueMode)

        TtsManager.speak("take off", AddMode.INSTANCE)
        assertEquals(TextToSpeech.QUEUE_ADD, shadow.queueMode)
        assertEquals(0, stops)

        TtsManager.speak("low battery", ImmediateMode.INSTANCE)
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadow.queueMode)
        // Only speaking in ImmediateMode calls stop(), once, and that call uses QUEUE_FLUSH.
        // NormalMode flushes without calling stop, and AddMode queues after what is already there.
        assertEquals(1, stops)
        assertEquals(listOf("armed", "take off", "low battery"), shadow.spokenTextList)
    }

    @Test
    fun languageFollowsSystemLocale() {
        val shadow = shadowOf(initTts(TextToSpeech.SUCCESS))
        Locale.setDefault(Locale.GERMANY)
        TtsManager.speak("a", NormalMode.INSTANCE)
        assertEquals(Locale.GERMANY, shadow.currentLanguage)
        // The language follows Locale.getDefault() at the time speak is called, not at the time
        // the engine was set up.
        assertEquals(Locale.GERMANY, TtsManager.ttsWrapper!!.locale)
        Locale.setDefault(Locale.FRANCE)
        TtsManager.speak("b", AddMode.INSTANCE)
        assertEquals(Locale.FRANCE, shadow.currentLanguage)
    }

    @Test
    fun failedInitDropsSpeech() {
        val shadow = shadowOf(initTts(TextToSpeech.ERROR))
        assertNull(TtsManager.ttsWrapper)
        TtsManager.speak("armed", ImmediateMode.INSTANCE)
        // After ERROR no wrapper exists, and speak neither speaks nor stops, even in
        // ImmediateMode.
        assertTrue(shadow.spokenTextList.isEmpty())
        assertEquals(0, stops)
    }
}
