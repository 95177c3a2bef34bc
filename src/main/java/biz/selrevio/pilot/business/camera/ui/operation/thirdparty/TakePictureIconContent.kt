package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.reebot.unigcs.R

/**
 * Shared composable lambda drawing ic_take_picture as a tinted Icon with a null content
 * description, so it carries no accessibility label.
 */
internal val TakePictureIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_take_picture),
        contentDescription = null
    )
}
