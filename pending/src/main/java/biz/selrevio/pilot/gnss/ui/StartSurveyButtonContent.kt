/*
 * Supplies the start survey-in button label by resolving R.string.start_survey_in via f_2.v0 for
 * el.b. It passes z_2.L(composer).o where the dialog labels pass ComponentDefaults.getTitleStyle,
 * and null where they pass i_2(3).
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

// Label of the "start survey-in" button
object StartSurveyButtonContent : Function3<o3_2, p, Int, Unit> {

    override fun invoke(Button: o3_2, composer: p, changed: Int) {
        // When the masked flags equal 16 and H() is true, only V() runs.
        if ((changed and 81) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        el.b(f_2.v0(R.string.start_survey_in, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composer).o, composer, 0, 0, 65534)
    }
}
