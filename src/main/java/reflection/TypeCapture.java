package reflection;

import java.lang.reflect.Type;

/** jsonreflect.TypeToken under the name these callers use. */
public class TypeCapture<T> extends jsonreflect.TypeToken<T> {

    protected TypeCapture() {
        super();
    }

    public TypeCapture(Type type) {
        super(type);
    }
}
