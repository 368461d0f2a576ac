package reflect;

import java.lang.reflect.Type;

/** jsonreflect.TypeToken under the name these callers use. */
public class TypeHolder<T> extends jsonreflect.TypeToken<T> {

    protected TypeHolder() {
        super();
    }

    public TypeHolder(Type type) {
        super(type);
    }
}
