// Stand-in for the User Messaging Platform's lazy service provider under its shrunk name c7.v0_2
// (zza() = get()); see consent.ConsentServiceHolder.
package c7;

import consent.ConsentServiceHolder;

import java.util.function.Supplier;

public class v0_2 extends ConsentServiceHolder {
    public v0_2(Supplier<Object> factory) {
        super(factory);
    }

    public Object zza() {
        return get();
    }
}
