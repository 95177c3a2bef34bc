/*
 * A composable that draws the take-picture settings icon. The icon has a null content description,
 * so accessibility services get no label for it.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

val TakePictureSettingIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_take_picture_setting), null)
}
