package app.logfile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// MainApplication is not in the build yet: the plain Application hosts the app's resources and assets.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageTranslatorTest {

    @Test
    fun translatesFlightMessagesWithTheBundledTable() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val text = context.assets.open("drone/flight_txt_translator_cn.json").bufferedReader().readText()
        val table: Map<String, String> = Gson().fromJson(text, StringMapTypeToken().type)
        MessageTranslator.translations = table

        assertEquals(table.getValue("Arming motors"), MessageTranslator.translate("Arming motors"))
        // a key with {x} takes the number of the message
        assertEquals(table.getValue("Mission: {x}").replace("{x}", "7"), MessageTranslator.translate("Mission: 7"))
        // an unknown message stays as it is
        assertEquals("PreArm: Compass not calibrated", MessageTranslator.translate("PreArm: Compass not calibrated"))
    }

    @Test
    fun formatMessageFillsNumbersAndKeepsTheMessageWhenAsked() {
        assertEquals("Wait 5 s (wait 5)", MessageTranslator.formatMessage("Wait %s s", "wait 5", null, true))
        assertEquals("GPS 1 is using GPS", MessageTranslator.formatMessage("is using GPS", "GPS 1 is using GPS", " is using GPS", false))
    }
}
