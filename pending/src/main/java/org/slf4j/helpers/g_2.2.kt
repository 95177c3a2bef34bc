@file:JvmName("g_2")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package org.slf4j.helpers

import android.content.Context
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.work.Logger
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.bu.rcu.ui.component.AnimatedProgressDrawer
import biz.selrevio.pilot.bu.rcu.ui.component.ProgressBarDrawer
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.DropdownItemsContent
import com.reebot.unigcs.R
import geometry.Vector2
import java.io.File
import app.ui.screens.DatabasePathHelper

@Composable
fun G(
    value: String,
    autoText: String,
    showAdaptive: Boolean,
    array: Array<String>,
    onClick: (Int) -> Unit,
    startClick: () -> Unit,
) {
    // The expanded flag is remembered across passes and starts false, so the menu is closed on
    // first display.
    val expanded = remember { mutableStateOf(false) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The whole header column is clickable, so tapping anywhere on it opens the menu.
        Column(Modifier.clickable { expanded.value = true }, horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.fillMaxWidth(1.0f).padding(top = 14.dp), verticalAlignment = Alignment.CenterVertically) {
                // 左侧标题
                Text(stringResource(R.string.rcu_frequency_point), Modifier.weight(1.0f), textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleSmall)

                // 右侧显示当前值
                Text(value, style = MaterialTheme.typography.bodySmall)

                // 右箭头
                Icon(painterResource(R.drawable.ic_rcu_right_arrow), null,
                    Modifier.padding(horizontal = 10.dp).size(8.dp, 13.dp))
            }
            Text(stringResource(R.string.rcu_manual_frequency_reminder), Modifier.padding(horizontal = 15.dp),
                style = MaterialTheme.typography.labelSmall)
        }

        // 自适应
        if (showAdaptive) {
            Row(Modifier.fillMaxWidth(1.0f).padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.rcu_adaptive_frequency_optimal), textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall)
                Text(autoText, Modifier.weight(1.0f).padding(start = 20.dp), textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.labelSmall)
                Card(onClick = { startClick() }) {
                    Text(stringResource(R.string.rcu_adaptive_frequency_optimal_start),
                        Modifier.background(Color.White, RectangleShape).padding(10.dp), textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outline)

        // 弹出菜单
        w(expanded.value, { expanded.value = false }, AnchorPosition.TOP_END) {
            DropdownItemsContent(array, onClick, expanded)
        }
    }
}

// Moves the WorkManager database and its extra files into the no-backup directory.
fun G0(context: Context) {

    val databasePath = context.getDatabasePath("androidx.work.workdb")

    // Migration runs only when the main database file exists. Extra files left on their own at the
    // old path are not moved.
    if (databasePath.exists()) {

        Logger.get().debug(
            DatabasePathHelper.TAG,
            "Migrating WorkDatabase to the no-backup directory"
        )

        val oldPath = context.getDatabasePath("androidx.work.workdb")
        val newPath =
            File(context.noBackupFilesDir, "androidx.work.workdb")

        val migrationPaths = DatabasePathHelper.SUFFIXES.associate { suffix ->
            File(oldPath.path + suffix) to File(newPath.path + suffix)
        }

        // Adding the main pair after the mapped extras makes the extra files move before the main
        // database file.
        for ((from, to) in migrationPaths + (oldPath to newPath)) {

            if (from.exists()) {

                // The existing target is reported before the rename is attempted. The rename
                // itself decides whether the target is replaced.
                if (to.exists()) {
                    Logger.get().warning(
                        DatabasePathHelper.TAG,
                        "Over-writing contents of $to"
                    )
                }

                // A failed rename is only logged. The loop moves on to the next file and leaves
                // this one at the old path.
                val message = if (from.renameTo(to))
                    "Migrated $from" + "to $to"
                else
                    "Renaming $from to $to failed"

                Logger.get().debug(DatabasePathHelper.TAG, message)
            }
        }
    }
}

@Composable
fun H(
    modifier: Modifier,
    size: Dp = 12.dp,
    startColor: Color = Color.White,
    endColor: Color = MaterialTheme.colorScheme.primary,
    progress: Float,
    indeterminate: Boolean = false,
) {
    if (indeterminate) {
        // The animated value runs from -0.2 to 1.0 over 2000 ms and then plays in reverse, so
        // the bar starts slightly before the left edge.
        val animatedProgress = rememberInfiniteTransition("indeterminate").animateFloat(-0.2f, 1.0f,
            infiniteRepeatable(tween(2000), RepeatMode.Reverse), "indeterminateProgress")
        // The drawer is rebuilt only when the track colour, bar colour or animated value changes.
        val drawer = remember(startColor, animatedProgress, endColor) {
            AnimatedProgressDrawer(startColor, endColor, animatedProgress)
        }
        Surface(modifier.clip(RoundedCornerShape(size)).drawWithContent(drawer), RoundedCornerShape(size),
            Color.Transparent) {}
    } else {
        val drawer = remember(startColor, endColor, progress) { ProgressBarDrawer(startColor, endColor, progress) }
        Surface(modifier.clip(RoundedCornerShape(size)).drawWithContent(drawer), RoundedCornerShape(size),
            Color.Transparent) {}
    }
}

// Scales (x, y) to unit length and stores the result in the given vector.
fun H0(vector: Vector2, x: Double, y: Double) {
    // hypot avoids the overflow of squaring large x or y. For (3, 4), mag is 5 and the vector
    // becomes (0.6, 0.8). For (0, 0), mag is 0 and both components become NaN.
    val mag = Math.hypot(x, y)
    vector.x = x / mag
    vector.y = y / mag
}
