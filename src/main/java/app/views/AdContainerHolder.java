package app.views;

/**
 * The image viewer's bound views (fragment_image_display): the banner frame, the bottom sheet's
 * binding, the banner container, the pager, the info icon, the watch-ad overlay, the snackbar
 * coordinator, the toolbar and its container, the view above the banner and the bottom container.
 * app.ads.AdContainerHolder and common.AdContainerHolder are the same holder under other names.
 * The viewer's helpers read some views under other names: container, adFrame and adContainer are
 * the banner frame, coordinator and coordinatorView the snackbar coordinator, adLayout and
 * bannerFrame the bottom container; B sets them with the views they stand for.
 */
public class AdContainerHolder {
    public Object rootView;
    public Object adViewContainer;
    public Object bottomSheet;
    public Object bannerContainer;
    public Object viewPager;
    public Object infoIcon;
    public Object overlayContainer;
    public Object snackBarContainer;
    public Object toolbar;
    public Object toolbarContainer;
    public Object topView;
    public Object bottomContainer;
    public Object container;
    public Object adFrame;
    public Object adContainer;
    public Object coordinator;
    public Object coordinatorView;
    public Object adLayout;
    public Object bannerFrame;
}
