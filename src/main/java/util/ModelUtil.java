package util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.ui.screens.SettingsComposablesKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Written for the rebuild (the first commit lacks it): the device-model checks and the view-model
 * scope, as the Java view models of the RC settings call them.
 */
public final class ModelUtil {
    private ModelUtil() {
    }

    /** The coroutine scope of the view model (cancelled when it is cleared). */
    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Whether this device is a Standard 94 or a Pro 94 controller. */
    public static boolean isStandard94OrPro94Model() {
        return SettingsComposablesKt.isStandard94OrPro94Model();
    }

    /** Whether this device is the 10-inch Standard A2 controller. */
    public static boolean isStandard10InchA2Model() {
        return SettingsComposablesKt.isStandard10InchA2Model();
    }
}
