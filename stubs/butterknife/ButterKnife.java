// Stand-in for ButterKnife.bind (com.jakewharton:butterknife, not served; butterknife-runtime is): runs the pre-generated
// _ViewBinding of a class, and binds the @BindView fields and @OnClick methods of a class that has none.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** Runs the _ViewBinding of the target's class, or of its nearest superclass that has one. */
    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            Class<?> binding;
            try {
                binding = Class.forName(name + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                // The library, on finding no generated _ViewBinding for a class, simply goes on to
                // its superclass; this stub first binds that class's @BindView fields and @OnClick
                // methods by reflection. Those bindings come back as Unbinder.EMPTY, so unbind()
                // leaves the fields set.
                bindAnnotated(cls, target, source);
                continue;
            }
            try {
                Constructor<?> c = binding.getConstructor(cls, View.class);
                return (Unbinder) c.newInstance(target, source);
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException e) {
                throw new RuntimeException("Unable to create binding for " + name, e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException("Unable to create binding for " + name, cause);
            }
        }
        return Unbinder.EMPTY;
    }

    /** For a class without a generated binding: its @BindView fields and @OnClick methods, by reflection. */
    private static void bindAnnotated(Class<?> cls, final Object target, View source) {
        for (Field field : cls.getDeclaredFields()) {
            BindView bind = field.getAnnotation(BindView.class);
            if (bind == null) continue;
            View view = source.findViewById(bind.value());
            if (view == null) {
                throw new IllegalStateException("Required view with ID " + bind.value() + " for field '" + field.getName() + "' was not found.");
            }
            try {
                field.setAccessible(true);
                field.set(target, view);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        for (final Method method : cls.getDeclaredMethods()) {
            OnClick click = method.getAnnotation(OnClick.class);
            if (click == null) continue;
            method.setAccessible(true);
            for (int id : click.value()) {
                View view = source.findViewById(id);
                // An @OnClick id that matches no view is skipped here, whereas the library's
                // generated bindings throw for a missing required view.
                if (view == null) continue;
                view.setOnClickListener(v -> {
                    try {
                        if (method.getParameterTypes().length == 0) {
                            method.invoke(target);
                        } else {
                            method.invoke(target, v);
                        }
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                });
            }
        }
    }
}
