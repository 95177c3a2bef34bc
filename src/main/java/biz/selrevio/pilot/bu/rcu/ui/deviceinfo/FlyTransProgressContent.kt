package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import biz.selrevio.protocol.bu.rcu.TransFileProgress

// A composable lambda, so callers may invoke it with the current composer, (currentComposer, 0).
fun FlyTransProgressContent(
    flyTransProgress: State<TransFileProgress>,
    upgradeMode: State<Boolean?>,
): ComposableLambda = composableLambdaInstance(1545118932, true, @Composable {
        // The card content is drawn inside a Card.
        Card(modifier = Modifier) {
            FlyTransProgressCard(flyTransProgress, upgradeMode)(this)
        }
})
