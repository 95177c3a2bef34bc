/*
 * Holds three composable lambdas, each showing one localized string resource as text. They are
 * created once in a singleton object so the same instances can be reused.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal object CorridorSettingComposables {

	val lambda1: @Composable () -> Unit = {
		Text(text = stringResource(R.string.route_name))
	}

	val lambda2: @Composable () -> Unit = {
		Text(text = stringResource(R.string.height_mode))
	}

	val lambda3: @Composable () -> Unit = {
		Text(text = stringResource(R.string.corridor_take_picture_mode))
	}

}
