/*
 * Drives SliderPositionUpdater and SpeedChangeAction directly on a float state inside
 * inDiscardedSnapshot, with no composition involved.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import android.app.Application
import androidx.compose.runtime.mutableFloatStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeySettingSpeedSliderTest {

    /** The slider stores its float as is; confirming sends the speed truncated toward zero. */
    @Test
    fun sliderValueIsSentTruncated() = inDiscardedSnapshot {
        val position = mutableFloatStateOf(0f)
        val sent = mutableListOf<Int>()
        SliderPositionUpdater(position).invoke(12.9f)
        assertEquals(12.9f, position.floatValue)
        // The action reads the position when it is invoked and hands the converted Int to the
        // callback.
        SpeedChangeAction({ sent += it }, position).invoke()
        SliderPositionUpdater(position).invoke(-3.7f)
        // -3.7 gives -3, not -4, so rounding down with floor would fail here.
        SpeedChangeAction({ sent += it }, position).invoke()
        assertEquals(listOf(12, -3), sent)
    }
}
