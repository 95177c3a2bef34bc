/*
 * Draws the label of the add-custom-worn button in small label type.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

internal class AddCustomWornButtonContent(
    private val context: Context
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {
        // The add_custom_worn string is looked up through the captured Context on every
        // composition, so it uses that Context's resources.
        Text(
            text = context.getString(R.string.add_custom_worn),
            style = MaterialTheme.typography.labelSmall
        )
    }

}
