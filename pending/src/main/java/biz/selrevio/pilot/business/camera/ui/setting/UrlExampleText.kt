package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.a_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.y1_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R
import uikit.ButtonComponents

object UrlExampleText : Function2<Composer, Int, Unit> {
    /**
     * Stateless label, so the usual skip check is all that decides whether it is emitted again.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        if (p2 and 11 == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        val modifier = a_2.x(
            Modifier,
            0.0f,
            16.0f,
            0.0f,
            0.0f,
            13
        )
        // Only the prefix comes from resources. The example URL is appended as a fixed literal, so
        // it reads the same in every language.
        val text = f_2.v0(
            R.string.camera_url_example,
            p1
        ) + "rtsp://192.168.144.25:8554/video1"
        // The style comes from the current theme's typography, so it follows theme changes.
        val labelStyle = z_2.L(p1).l
        el.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            y1_2.a(
                0,
                16777213,
                0L,
                ButtonComponents.sp(10),
                0L,
                0L,
                null,
                null,
                labelStyle,
                null,
                null,
                null
            ),
            p1,
            48,
            0,
            65532
        )
    }
}
