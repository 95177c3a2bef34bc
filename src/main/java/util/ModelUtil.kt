@file:JvmName("ModelUtil")

package util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/*
 * Written for the rebuild (missing from the first commit): the handheld-model checks and the view
 * model scope under the names the RC settings view models call them by (Java through ModelUtil,
 * Kotlin by import of util.*). The model checks are those of app.ui.screens.
 */

/** The 7-inch UniRC7 handhelds (Build.MODEL "Standard_94" or "Pro_94"). */
fun isStandard94OrPro94Model(): Boolean = app.ui.screens.isStandard94OrPro94Model()

/** The 10-inch UniRC10 (A2) handheld. */
fun isStandard10InchA2Model(): Boolean = app.ui.screens.isStandard10InchA2Model()

/**
 * The R&D variant of the 94 / A2 handhelds. No caller shows how it is told apart (not by
 * Build.MODEL: callers test it together with the model checks); this build is the standard
 * product, so never (like app.ui.screens.isUavLite).
 */
fun isRdVariant(): Boolean = false

/** The view model's viewModelScope (androidx.lifecycle), for Java callers. */
fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
