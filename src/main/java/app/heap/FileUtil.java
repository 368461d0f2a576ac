package app.heap;

import java.io.File;

/** Merged app helper: path and string builder helpers. */
public final class FileUtil {
    private FileUtil() {
    }

    /** The folder part of a path (everything before its last separator), or "" if it has none. */
    public static String parentOf(String path) {
        String parent = new File(path).getParent();
        return parent == null ? "" : parent;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** builderOf under the names the changer uses. */
    public static StringBuilder buildPath(String start) {
        return builderOf(start);
    }

    public static StringBuilder newBuilder(String start) {
        return builderOf(start);
    }

    /** The three parts joined in order (messages built from a prefix, a name and a suffix). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * A field descriptor named as the builder's name, with the @Protobuf property that the
     * protobuf helper builds (its count is the field number).
     */
    public static descriptors.FieldDescriptor buildDescriptor(app.background.AdEventHandler protobuf, descriptorbuilder.FieldDescriptorBuilder builder) {
        java.util.Map properties = builder.properties == null ? new java.util.HashMap() : new java.util.HashMap(builder.properties);
        properties.put(app.protobuf.encoding.Protobuf.class, protobuf.buildPair());
        return new descriptors.FieldDescriptor(builder.name, java.util.Collections.unmodifiableMap(properties));
    }
}
