package oa;

import java.lang.reflect.Type;

/** jsonreflect.TypeToken under the name these callers use. */
public class a_2<T> extends jsonreflect.TypeToken<T> {

    protected a_2() {
        super();
    }

    public a_2(Type type) {
        super(type);
    }
}
