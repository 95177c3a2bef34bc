package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import settings.AppSettingScreens

// 文件: ManufacturerButtonContent.kt
class ManufacturerButtonContent(
    private val manufacturerSelectedOption: MutableState<CameraManufacturerData>,
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            // The selected option's name is read during composition, so a change to
            // manufacturerSelectedOption recomposes this row.
            el.b(manufacturerSelectedOption.value.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composer).o, composer, 0, 0, 65534)
            bb_2.b(AppSettingScreens.dropDownIcon(), null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
