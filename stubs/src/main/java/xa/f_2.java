package xa;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Stands in for Hilt's DefaultViewModelFactories.InternalFactoryFactory as the activity component
 * builds it: a = the names of the injectable view models, b = the view-model component builder,
 * c = the kind it was made with. a() hands on to the real InternalFactoryFactory, whose keys are
 * the view-model classes.
 */
public final class f_2 {
    public final Set<String> a;

    public final ViewModelComponentBuilder b;

    public final int c;

    @SuppressWarnings("unchecked")
    public f_2(Set<?> keys, ViewModelComponentBuilder builder, int kind) {
        this.a = (Set<String>) keys;
        this.b = builder;
        this.c = kind;
    }

    public final DefaultViewModelFactories.InternalFactoryFactory a() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(classKeys(), b);
    }

    /** The view-model classes named in a, each mapped to true (Hilt's class-key set). */
    public final Map<Class<?>, Boolean> classKeys() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        ClassLoader loader = f_2.class.getClassLoader();
        for (String name : a) {
            try {
                keys.put(Class.forName(name, false, loader), Boolean.TRUE);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("View model class not found: " + name, e);
            }
        }
        return keys;
    }
}
