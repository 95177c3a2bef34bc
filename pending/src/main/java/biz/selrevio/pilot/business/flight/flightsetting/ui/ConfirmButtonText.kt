package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

class ConfirmButtonText(
    private val confirmText: String?,
) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        thisButton: RowScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Only null falls back to the localized confirm string. Any non-null text, even an empty
        // one, is shown as given.
        Text(
            text =
                confirmText
                    ?: f_2.v0(
                        R.string.confirm,
                        composer,
                    ),
        )
    }
}
