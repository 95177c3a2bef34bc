package biz.selrevio.pilot.app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.app.theme.AppTheme
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType

/**
 * Written for the rebuild (missing from the first commit): UserProtocolActivity's content, the
 * protocol page (ProtocolScreenContent) for the title and ProtocolType extras in the app theme.
 * The activity hands it to composableLambdaInstance, so it is the run-time form of a composable
 * lambda, (Composer, Int) -> Unit, and runs the composable body below.
 */
class UserProtocolContent(private val title: String, private val protocolType: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        AppTheme {
            ProtocolScreenContent(title, ProtocolType.getType(protocolType), hiltViewModel<UserViewModel>()).invoke()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda is a Function2<Composer, Int, Unit> at run time.
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
