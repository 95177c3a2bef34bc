package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

object TakePictureSettingIcon: (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The content description is null, so accessibility services announce nothing for this
        // icon.
        Icon(loadResourcePainter(R.drawable.ic_take_picture_setting, composer), null, null, 0L, composer, 56, 12)
    }

}
