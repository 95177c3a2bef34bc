/*
 * Draws two labelled switch rows, one for printing and one for saving the app log. Each switch
 * shows a Boolean read from a State. On toggle, it hands the new value to an action object that
 * launches work in the view model's scope. The switch does not write its State itself, so it moves
 * only once that State changes.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

import com.reebot.unigcs.R

private class LogSwitchesCard(
  private val printLogSwitch: State<Boolean>,
  private val viewmodel: AppSettingViewModel,
  private val saveLogSwitch: State<Boolean>,
) {
  @Composable
  operator fun invoke(cardScope: ColumnScope) {
    // The delegated reads subscribe this composable to both switch states, so a change in either
    // one recomposes both rows.
    val printLogEnabled by printLogSwitch
    val model = viewmodel
    val saveLog by saveLogSwitch
    // weight(1f) on the label takes all spare width, which pushes the switch to the row's end.
    Row(
        modifier = Modifier.padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = {
          Text(
              text = stringResource(R.string.print_app_log),
              modifier = Modifier.weight(1f),
              style = MaterialTheme.typography.titleSmall)
          Switch(checked = printLogEnabled,
              onCheckedChange = PrintLogSwitchAction(model))
        },
    )
    // This row has the same layout as the one above and differs only in its label, State and
    // action.
    Row(
        modifier = Modifier.padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = {
          Text(
              text = stringResource(R.string.save_app_log),
              modifier = Modifier.weight(1f),
              style = MaterialTheme.typography.titleSmall)
          Switch(checked = saveLog,
              onCheckedChange = SaveLogSwitchAction(model))
        },
    )
  }
}
