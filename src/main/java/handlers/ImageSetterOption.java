package handlers;

/** ui.pager.ImageSetterOption under the name the grid tabs post (13-16: scroll the grid). */
public class ImageSetterOption extends ui.pager.ImageSetterOption {
    public ImageSetterOption(int argument, int taskType, Object target) {
        super(argument, taskType, target);
    }
}
