/*
 * Identifies a field by a name plus a property map, with equality, hash code and text all built
 * from both parts.
 */
package descriptors;

import encoders.FieldDescriptorBuilder;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   public final Map properties;

   public FieldDescriptor(String name, Map properties) {
      this.name = name;
      this.properties = properties;
   }

   public static FieldDescriptorBuilder builder(String name) {
      // The builder starts with a null property map and the given name. The FieldDescriptorBuilder
      // is constructed with the argument 0.
      FieldDescriptorBuilder builder = new FieldDescriptorBuilder(0);
      builder.properties = null;
      builder.name = name;
      return builder;
   }

   public static FieldDescriptor of(String name) {
      // Uses Collections.emptyMap(), an immutable empty map, so a descriptor made this way equals
      // any other with the same name and no properties.
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof FieldDescriptor)) {
         return false;
      } else {
         FieldDescriptor that = (FieldDescriptor)o;
         return this.name.equals(that.name) && this.properties.equals(that.properties);
      }
   }

   public int hashCode() {
      int result = this.name.hashCode();
      result = 31 * result + this.properties.hashCode();
      return result;
   }

   public String toString() {
      // Only the map's values are printed, not its keys.
      return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
   }
}
