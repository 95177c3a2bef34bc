package app.util

import android.app.Application
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MathUtilTest {

    /**
     * The firmware file's version: of the name without its extension, the part before a dash, else
     * the part before the last dot, else (one extension and no dash, e.g. "123.bin") all of it.
     * Before, that name threw StringIndexOutOfBoundsException (substring to index -1).
     */
    @Test
    fun parsesTheFileVersionOfNamesWithAndWithoutADash() {
        assertEquals(123, MathUtil.parseFileVersion(File("1.2.3-sky.img")))
        assertEquals(12, MathUtil.parseFileVersion(File("1.2.3.img")))
        assertEquals(123, MathUtil.parseFileVersion(File("123.bin")))
        assertEquals(123, MathUtil.parseVersionNumber("1.2.3-release"))
    }
}
