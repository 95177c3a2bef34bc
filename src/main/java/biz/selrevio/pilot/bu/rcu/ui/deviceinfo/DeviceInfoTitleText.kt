/*
 * Builds a composable lambda that shows the title across the full width, centred, in the theme's
 * titleSmall style. The dirty argument plays no part in what is drawn.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

fun DeviceInfoTitleText(title: String, dirty: Int): @Composable () -> Unit = {
    val modifier = Modifier.fillMaxWidth(1.0f)
    val textStyle = MaterialTheme.typography.titleSmall
    Text(
        title,
        modifier,
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}
