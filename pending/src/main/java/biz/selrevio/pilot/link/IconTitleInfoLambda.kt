/*
 * Holds the arguments of one IconTitleInfo call and runs that call again with them each time the
 * composer invokes it.
 */
package biz.selrevio.pilot.link

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import param.ParamSet

class IconTitleInfoLambda(
    private val `$iconResId`: Int,
    private val `$title`: String,
    private val `$info`: ParamSet,
    private val `$changed`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, flags: Int) {
    // The incoming flags argument is ignored, and the saved flags are reused with their lowest bit
    // set.
    IconTitleInfo(
      iconResId = `$iconResId`,
      title = `$title`,
      info = `$info`,
      composer = composer,
      changed = updateChangedFlags(`$changed` or 1),
    )
  }
}
