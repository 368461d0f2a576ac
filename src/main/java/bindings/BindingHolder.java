package bindings;

/**
 * The hand-written binding of activity_main (MainActivity binds it by findViewById). One class
 * serves the whole layout and the drawer menu it includes; the slots are positional and the
 * readers use names for them:
 * activity_main: root / view1 the DrawerLayout, view2 coordinatorLayout, view3 snackBarContainer,
 * view4 overlay, view5 the nav host container, view6 the menu's binding.
 * navigation_bar_include: root the menu layout, view1 textView (menu_app_rate), view2
 * menu_app_settings_frag, view3 settingsItem (menu_awc_settings), view4 favoritesItem, view5
 * mainItem (menu_home), view6 menu_open_auto_wallpaper_changer.
 */
public final class BindingHolder {
    public final Object root;
    public final Object view1;
    public final Object view2;
    public final Object view3;
    public final Object view4;
    public final Object view5;
    public final Object view6;

    public final Object coordinatorLayout;
    public final Object snackBarContainer;
    public final Object overlay;
    public final Object textView;
    public final Object settingsItem;
    public final Object favoritesItem;
    public final Object mainItem;

    public BindingHolder(Object root, Object view1, Object view2, Object view3, Object view4, Object view5,
                         Object view6) {
        this.root = root;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.coordinatorLayout = view2;
        this.snackBarContainer = view3;
        this.overlay = view4;
        this.textView = view1;
        this.settingsItem = view3;
        this.favoritesItem = view4;
        this.mainItem = view5;
    }
}
