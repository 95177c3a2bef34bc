/*
 * Provides one shared composable object that shows the password-input confirm label and fits
 * wherever a no-argument composable lambda is expected.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

object PasswordConfirmButtonContent : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(stringResource(R.string.flight_password_input_confirm))
    }
}
