/*
 * Pairs a ViewModel class with an initializer; the class comes from the constructor, while every
 * instance returns the same static initializer field.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import functions.UnaryFunction;

public final class ViewModelSpec {
    public final Class clazz;

    public ViewModelSpec(Class clazz) {
        this.clazz = clazz;
    }

    public final Class<ViewModel> getClazz$lifecycle_viewmodel_release() {
        return clazz;
    }

    public final UnaryFunction getInitializer$lifecycle_viewmodel_release() {
        return q0_2.h;
    }

}
