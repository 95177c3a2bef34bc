/*
 * One-argument callback that holds a MediaPlayer. Its typed invoke ignores its argument and
 * returns whatever c_2(15, takePicAudio) returns, and the untyped invoke passes that result back.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.media.MediaPlayer
import androidx.activity.compose.c_2
import androidx.compose.runtime.y0_2
import androidx.compose.runtime.z0_2
import kotlin.jvm.internal.Lambda

internal class TakePicAudioEffect(
    private val takePicAudio: MediaPlayer,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        return invoke(o as z0_2)
    }

    fun invoke(disposableEffect: z0_2): y0_2 {
        return c_2(15, takePicAudio)
    }
}
