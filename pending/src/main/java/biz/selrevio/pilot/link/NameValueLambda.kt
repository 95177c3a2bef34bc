/*
 * Holds a name, a value and change flags, and runs NameValue again with them whenever the composer
 * invokes it.
 */
package biz.selrevio.pilot.link

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class NameValueLambda(
    private val `$name`: String,
    private val `$value`: String,
    private val `$changed`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, flags: Int) {
    // The incoming flags are ignored, and the saved flags get their lowest bit set.
    NameValue(
      name = `$name`,
      value = `$value`,
      composer = composer,
      changed = updateChangedFlags(`$changed` or 1),
    )
  }
}
