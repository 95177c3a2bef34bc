@file:JvmName("ModelChecks")

package biz.selrevio.pilot.app.ui.screens

/*
 * Written for the rebuild: the handheld-model checks under the package the debug view model imports them from;
 * they are those of app.ui.screens.
 */

/** The 7-inch UniRC7 handhelds (Build.MODEL "Standard_94" or "Pro_94"). */
fun isStandard94OrPro94Model(): Boolean = app.ui.screens.isStandard94OrPro94Model()

/** The 10-inch UniRC10 (A2) handheld. */
fun isStandard10InchA2Model(): Boolean = app.ui.screens.isStandard10InchA2Model()
