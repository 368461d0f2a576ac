package options;

/** ui.pager.ImageSetterOption under the name the category grid posts (10: scroll the grid). */
public class ImageSetterOption extends ui.pager.ImageSetterOption {
    public ImageSetterOption(int argument, int taskType, Object target) {
        super(argument, taskType, target);
    }
}
