package guide.makemoney.scratchcashonline.model;

/**
 * Holds one object, so that Gson can read it back with its generic type.
 */
public class ObjectWrapper<T> {
    private T object;

    public ObjectWrapper(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }
}
