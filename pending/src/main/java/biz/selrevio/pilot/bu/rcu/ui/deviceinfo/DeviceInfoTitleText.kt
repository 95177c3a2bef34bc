package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.i_2

class DeviceInfoTitleText(private val title: String, private val dirty: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The content is re-emitted unless (changed and 11) equals 2 and the composer is skipping.
        if (changed and 11 != 2 || !composer.skipping) {
            val modifier = q3_2.f(Modifier, 1.0f)
            val textStyle = z_2.L(composer).i
            el.b(
                this.title,
                modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                i_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                dirty and 14 or 48,
                0,
                65020
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
