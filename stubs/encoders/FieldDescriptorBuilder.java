package encoders;

/** Stands in for a Firebase encoders internal (no served package provides it): FieldDescriptor.Builder under the name FieldDescriptor.builder returns; id is unused. */
public final class FieldDescriptorBuilder extends descriptorbuilder.FieldDescriptorBuilder {
    public FieldDescriptorBuilder(int id) {
    }
}
