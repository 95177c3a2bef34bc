/*
 * Each test builds one action from plain MutableStates and recording lambdas, then invokes it
 * several times, since each call works on the states the previous one left behind.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// The end of a drag on the thermal stream: after a long press it stops the view move, otherwise it measures the dragged rectangle.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThermalDragEndActionTest {

    @Test
    fun plainDragMeasuresTheRectangleAndLongPressDragStopsTheMove() = inDiscardedSnapshot {
        val moves = mutableListOf<Pair<Float, Float>>()
        val measured = mutableListOf<Rect>()
        val longPress = mutableStateOf(false)
        val start = mutableStateOf(Offset(50f, 40f))
        val offset = mutableStateOf(Offset(10f, 90f))
        val prev = mutableStateOf(Rect.Zero)
        val end = ThermalDragEndAction(longPress, offset, { x, y -> moves += x to y }, start, { measured += it }, prev)

        end.invoke()
        // start (50, 40) and offset (10, 90) are treated as opposite corners. Left and top take
        // the smaller x and y, 10 and 40; right and bottom take the larger, 50 and 90.
        assertEquals(listOf(Rect(10f, 40f, 50f, 90f)), measured)
        assertEquals(Rect(10f, 40f, 50f, 90f), prev.value)
        assertEquals(Offset.Zero, offset.value)
        assertEquals(Offset.Zero, start.value)
        assertEquals(emptyList<Pair<Float, Float>>(), moves)

        longPress.value = true
        end.invoke()
        assertEquals(listOf(0f to 0f), moves)
        assertEquals(false, longPress.value)
        // With the long-press flag set, the end only reports a move to (0, 0) and clears the flag;
        // measured keeps its single entry.
        assertEquals(1, measured.size)
    }

    @Test
    fun fullScreenToggleMeasuresTheCentreRightAndRestoresTheLastRect() = inDiscardedSnapshot {
        val measured = mutableListOf<Rect>()
        val fullScreen = mutableStateOf(false)
        val prev = mutableStateOf(Rect.Zero)
        val toggle = ThermalRectToggleAction(fullScreen, { measured += it }, mutableStateOf(Size(1000f, 500f)), prev)

        toggle.invoke()
        toggle.invoke()
        // In a 1000 x 500 view the first call measures a 400 px square set 50 px in from the
        // right, top and bottom edges: x from 550 to 950, y from 50 to 450. The call that switches
        // back adds nothing while prev is Rect.Zero.
        assertEquals(listOf(Rect(550f, 50f, 950f, 450f)), measured)

        prev.value = Rect(1f, 2f, 3f, 4f)
        toggle.invoke()
        toggle.invoke()
        // Once prev holds a rect, toggling back measures exactly that rect.
        assertEquals(Rect(1f, 2f, 3f, 4f), measured.last())
        assertEquals(false, fullScreen.value)
    }
}
