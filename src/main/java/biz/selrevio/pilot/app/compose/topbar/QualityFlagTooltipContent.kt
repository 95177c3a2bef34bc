package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
internal class QualityFlagTooltipContent(
    private val qualityFlagText: String
) {
    @Composable
    operator fun invoke(scope: TooltipScope) {
        // PlainTooltip needs TooltipScope as its receiver, so the caller must supply the scope.
        scope.PlainTooltip { QualityFlagContent(qualityFlagText)() }
    }
}
