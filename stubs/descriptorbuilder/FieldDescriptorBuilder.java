package descriptorbuilder;

import java.util.Map;

/**
 * Stands in for a Firebase encoders internal (no served package provides it): FieldDescriptor.Builder. Holds the name and the properties (null until one is added);
 * encoders.FieldDescriptorBuilder is the same builder under its other name.
 */
public class FieldDescriptorBuilder {
    public String name;
    public Map properties;
}
