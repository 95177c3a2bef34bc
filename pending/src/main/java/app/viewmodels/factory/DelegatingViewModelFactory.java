/*
 * Chooses, per requested class, between a dependency-injection view-model factory and a fallback
 * factory. fromActivity collects the injected view-model names and a component builder, and builds
 * the factory from them. Both creation methods then route every request by the class's name: names
 * in that set go to the internal HiltViewModelFactory, and all others go to the delegate.
 */
package app.viewmodels.factory;

import androidx.activity.n_2;
import androidx.lifecycle.t1_2;
import androidx.lifecycle.w1_2;

import biz.selrevio.pilot.app.ViewModelRegistry;

import builders.ViewModelComponentBuilder;

import components.ComponentBuilder;

import extras.ViewModelExtras;

import java.util.Set;

public final class DelegatingViewModelFactory implements w1_2
{
    /**
     * The activity's entry point is cast to ViewModelRegistry, and its owner and component seed
     * the builder that HiltViewModelFactory later fills per request.
     */
    public static DelegatingViewModelFactory fromActivity(n_2 activity,
                                                          w1_2 delegate)
    {
        BaseResponse entryPoint = (BaseResponse) androidx.work.impl.model.f_2.J(BaseResponse.class, activity);
        ViewModelRegistry viewModelRegistry = (ViewModelRegistry) entryPoint;
        Set viewModelRegistryElement = viewModelRegistry.getViewModelNames();
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(viewModelRegistry.owner,
                viewModelRegistry.component);
        return new DelegatingViewModelFactory(viewModelRegistryElement, delegate, builder);
    }


    public final Set hiltClasses;
    public final w1_2 delegate;
    public final HiltViewModelFactory hiltFactory;

    public DelegatingViewModelFactory(
            Set hiltClasses,
            w1_2 delegate,
            ComponentBuilder componentBuilderProvider)
    {
        this.hiltClasses = hiltClasses;
        this.delegate = delegate;
        this.hiltFactory = new HiltViewModelFactory(componentBuilderProvider);
    }

    @Override
    public final t1_2 e(Class clazz)
    {
        String canonicalName = clazz.getName();
        // Class.getName gives the binary name, for example Outer$Inner for a nested class, so the
        // set must hold names in that form. A class that is missing from the set falls through to
        // the delegate rather than failing.
        return hiltClasses.contains(canonicalName) ? hiltFactory.e(
                clazz) : delegate.e(clazz);
    }

    @Override
    public final t1_2 i(Class clazz, ViewModelExtras cVar)
    {
        String canonicalName = clazz.getName();
        return hiltClasses.contains(canonicalName) ? hiltFactory.i(
                clazz, cVar) : delegate.i(clazz, cVar);
    }
}
