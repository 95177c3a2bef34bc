/*
 * Returns a composable that draws value beside a small white arrow icon inside a padded,
 * vertically centred row. Tapping anywhere on the row runs the handler that ExpandDropdown builds
 * for expanded. That handler is remembered with expanded as its key, so one handler is kept for
 * each state object across recompositions.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * 设置项的值及展开/折叠箭头
 * @param expanded 是否展开
 * @param value 显示的值
 */
fun SettingValueBox(
    expanded: MutableState<Boolean>,
    value: String
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(horizontal = 5.dp, vertical = 3.dp)
            .clickable(onClick = remember(expanded) { ExpandDropdown(expanded) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label uses the labelSmall style of the current MaterialTheme, so its size follows
        // the theme.
        Text(value, style = MaterialTheme.typography.labelSmall)
        // size comes before padding, so the 3dp start padding sits inside the 10dp box and the
        // arrow is drawn in 7dp of width. The null contentDescription leaves the icon out of
        // accessibility announcements.
        Icon(
            painter = painterResource(R.drawable.ic_camera_down),
            contentDescription = null,
            modifier = Modifier
                .size(10.dp)
                .padding(start = 3.dp),
            tint = Color.White
        )
    }
}
