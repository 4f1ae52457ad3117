package app.util.func;

/**
 * A functional interface that maps one value to another.
 */
public interface ValueMapper {

    /**
     * Applies this function to the given argument.
     *
     * @param t the argument
     *
     * @return the result
     */
    Object apply(Object t);
}
