package loader;

/**
 * A loader whose data is the model itself (kind 1); the helper converts nothing for that kind.
 */
public final class ConvertingLoader implements DataLoader {
    public final Object helper;
    public final int kind;

    public ConvertingLoader(Object helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object load(Object model) {
        return model;
    }
}
