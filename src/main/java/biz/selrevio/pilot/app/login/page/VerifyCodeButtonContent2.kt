package biz.selrevio.pilot.app.login.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.reebot.unigcs.R

// Button label: the send text while sending is allowed, otherwise the remaining seconds
internal fun VerifyCodeButtonContent2(
    verifyCodeEnable: State<Boolean>,
    verifyCodeTimer: State<Int>
): @Composable RowScope.() -> Unit = {
    val text = if (verifyCodeEnable.value) stringResource(R.string.send_verify_code)
    else "${verifyCodeTimer.value}s"
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(1f),
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    )
}
