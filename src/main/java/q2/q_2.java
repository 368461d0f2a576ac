package q2;

/** ui.pager.ImageSetterOption under its shrunk name (12 with -1: re-check the live-video pager). */
public class q_2 extends ui.pager.ImageSetterOption {
    public q_2(int argument, int taskType, Object target) {
        super(argument, taskType, target);
    }
}
