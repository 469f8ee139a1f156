package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Common base of the module's bindings. They observe no fields; a variable set by its BR id goes
 * to the binding's setter of the same name (BR.viewModel to setViewModel).
 */
public abstract class BaseDataBinding extends ViewDataBinding {

    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        String name = DataBindingUtil.convertBrIdToString(variableId);
        if (name == null || name.isEmpty()) {
            return false;
        }
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(setter) || types.length != 1) {
                continue;
            }
            // A primitive parameter takes its boxed value; null only fits an object parameter.
            boolean fits = types[0].isPrimitive() ? variable != null
                    : variable == null || types[0].isInstance(variable);
            if (!fits) {
                continue;
            }
            try {
                method.invoke(this, variable);
                return true;
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("Cannot set " + name, e);
            }
        }
        return false;
    }
}
