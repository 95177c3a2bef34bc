/*
 * Builds one ComposableLambda for the zoom icon content when the class loads, with a fixed key and
 * tracking off, so every caller shares that single instance.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonComposables {
    public static final ComposableLambda content;
    
    static {
        content = ComposableLambdaKt.composableLambdaInstance(235877373, false, ZoomIconContentKt.getZoomIconContent());
    }
}
