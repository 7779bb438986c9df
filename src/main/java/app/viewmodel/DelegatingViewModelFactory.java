/*
 * Routes view model creation by class name. Names in the given set are built by a
 * HiltViewModelFactory over the component holder, and every other class goes to the wrapped
 * factory. Both create overloads apply the same test and return the chosen factory's result
 * unchanged.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import holder.ComponentHolder;

import java.util.Set;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory delegate;

    /**
     * Matched against Class.getName(), so entries must use that binary-name form, where nested
     * classes use '$'.
     */
    public final Set<String> hiltViewModelClasses;

    public final HiltViewModelFactory hiltFactory;


    public DelegatingViewModelFactory(Set<String> classNames, ViewModelProvider.Factory delegate, ComponentHolder componentHolder) {
        this.hiltViewModelClasses = classNames;
        this.delegate = delegate;
        this.hiltFactory = new HiltViewModelFactory(componentHolder);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (hiltViewModelClasses.contains(modelClass.getName()))
            return hiltFactory.create(modelClass);
        else return delegate.create(modelClass);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        String canonicalName = modelClass.getName();
        if (hiltViewModelClasses.contains(canonicalName))
            return hiltFactory.create(modelClass, extras);
        else
            return delegate.create(modelClass, extras);

    }
}
