package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.app.Application
import biz.selrevio.pilot.rcuservice.RcuPageModels
import biz.selrevio.pilot.rcuservice.SerialPortRedirect
import biz.selrevio.protocol.bu.rcu.DownBandWidth
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.waitFor

/**
 * The image-transmission page model, taken from the view-model component's map, on the RC service
 * and its serial stand-in: a band chosen on the page is sent to the controller, which the service
 * then asks for its band (20/105) until it reports the band set, and the page shows it only then;
 * the down bandwidth and encryption the controller has are shown and changed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SerialPortRedirect::class], instrumentedPackages = ["biz.selrevio.port"])
class ImageTransmitViewModelTest {

    private lateinit var pages: RcuPageModels
    /**
     * The fixture is read through pages each time, so every test uses the one that setUp created.
     */
    private val rcu get() = pages.rcu

    @Before
    fun setUp() {
        pages = RcuPageModels()
    }

    @After
    fun tearDown() = pages.close()

    private fun page(): ImageTransmitViewModel {
        val model = pages.viewModel(ImageTransmitViewModel::class.java)
        // The loading state is kept as an untyped value and cast here. Tests start only once it
        // turns true, so their checks do not run into the page's first read.
        waitFor("the receiver reported") { (model.loadingState.value as Boolean).takeIf { it } }
        return model
    }

    @Test
    fun bandChosenOnThePageIsSetOnTheControllerAndShownOnceTheControllerReportsIt() {
        val model = page()

        model.applyFrequencyBand(ImageTransFrequencyBand.B52)

        waitFor("the band shown") { model.frequencyBand.value.takeIf { it == ImageTransFrequencyBand.B52 } }
        assertEquals(ImageTransFrequencyBand.B52.ordinal, rcu.standIn.frequencyBand)
        // Once the band is confirmed, connected is true again.
        assertEquals(true, model.connected.value)
    }

    @Test
    fun bandTheControllerNeverReportsIsGivenUpAfterItsPollsAndNotShown() {
        rcu.standIn.supportedBands.remove(ImageTransFrequencyBand.B52.ordinal)
        val model = page()

        model.applyFrequencyBand(ImageTransFrequencyBand.B52)
        // Right after the change is sent, connected is false, and it stays false while the service
        // keeps polling.
        assertEquals(false, model.connected.value)

        // connected turning true again marks the point where the page has given up waiting.
        waitFor("the change given up") { (model.connected.value as Boolean).takeIf { it } }
        // The page and the controller both stay on B24, the band that was there before. The
        // request count shows at least 75 band polls were made before the page gave up.
        assertEquals(ImageTransFrequencyBand.B24, model.frequencyBand.value)
        assertEquals(ImageTransFrequencyBand.B24.ordinal, rcu.standIn.frequencyBand)
        assertTrue(rcu.standIn.requests.count { it == 20 to 105 } >= 75)
    }

    @Test
    fun bandwidthAndEncryptionAreReadFromTheControllerAndChanged() {
        rcu.standIn.downBandWidth = 5
        rcu.standIn.encryptMode = ImageEncryptMode.AES.value
        val model = page()
        waitFor("the controller's bandwidth") { model.bandwidth.value?.takeIf { it == DownBandWidth.DOWN_20M } }
        waitFor("the controller's encryption") { model.warning.value?.takeIf { it == ImageEncryptMode.AES } }

        // setImageEncryptMode suspends, so it runs under runBlocking with a timeout that makes a
        // stalled write fail the test.
        runBlocking { withTimeout(30_000) { model.setImageEncryptMode(ImageEncryptMode.NONE) } }
        waitFor("the encryption read back") { model.warning.value?.takeIf { it == ImageEncryptMode.NONE } }
        assertEquals(ImageEncryptMode.NONE.value, rcu.standIn.encryptMode)

        // The deferred is placed on the client before the call, so the service's answer to
        // setDownBandWidth completes it.
        val accepted = CompletableDeferred<Boolean>().also { rcu.client.downBandWidthResultDeferred = it }
        rcu.client.service!!.setDownBandWidth(DownBandWidth.DOWN_10M)
        assertTrue(runBlocking { withTimeout(30_000) { accepted.await() } })
        assertEquals(3, rcu.standIn.downBandWidth)
    }
}
