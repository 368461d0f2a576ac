package jsonreflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson's TypeToken: a full generic type, either given or captured from a subclass's type argument
 * (class ListToken extends TypeToken<List<X>>). The other token names extend this one.
 */
public class TypeToken<T> {
    public final Type type;
    public final Class<?> rawType;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        this.type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = $Gson$Types.getRawType(this.type);
    }

    public TypeToken(Type type) {
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
    }
}
