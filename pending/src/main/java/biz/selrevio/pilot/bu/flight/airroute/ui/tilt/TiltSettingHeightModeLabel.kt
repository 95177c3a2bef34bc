package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2

import com.reebot.unigcs.R

/**
 * Label for the height mode setting in the tilt settings; the object holds no state, so a single
 * instance serves every composition.
 */
internal object TiltSettingHeightModeLabel : (Composer, Int) -> Unit {


    override fun invoke(composer: Composer, changed: Int) {
        // Text comes from the height_mode string resource.
        Text(
            text = f_2.v0(R.string.height_mode, composer),
            modifier = null,
            color = 0L,
            fontSize = 0L,
            fontStyle = null,
            fontWeight = null,
            fontFamily = null,
            letterSpacing = 0L,
            textDecoration = null,
            textAlign = null,
            lineHeight = 0L,
            overflow = 0,
            softWrap = false,
            maxLines = 0,
            minLines = 0,
            onTextLayout = null,
            style = null,
            composer,
            0,
            0,
            131070
        )
    }
}
