package biz.selrevio.pilot.camera.ui.component

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test

// A layout's size change is forwarded as its width in dp.
class SizeChangeForwarderTest {

    @Test
    fun forwardsTheWidthConvertedWithTheDensity() {
        var width: Dp? = null
        SizeChangeForwarder(Density(2f)) { width = it }(IntSize(300, 120))
        assertEquals(150.dp, width)
    }
}
