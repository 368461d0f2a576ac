package pager;

/** ui.pager.ImageSetterOption under the name the live-video pager posts (12: size and attach the pager). */
public class ImageSetterOption extends ui.pager.ImageSetterOption {
    public ImageSetterOption(int argument, int taskType, Object target) {
        super(argument, taskType, target);
    }
}
