/*
 * Wraps Android accessibility actions so each instance pairs a numeric action id with a platform
 * AccessibilityAction object, an optional ActionFilter and an optional view class. The static
 * block creates one instance per known action, keeping some of them in public constants. Actions
 * that only exist on newer API levels take the platform constant when the running SDK is new
 * enough, and otherwise get a new AccessibilityAction built from the resource id. Equality and
 * hashing depend only on the platform action, so the id, filter and view class play no part in
 * comparing instances.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public final class AccessibilityActionCompat {

    /**
     * Shared instances used by other code; each is assigned exactly once in the static block
     * below.
     */
    public static final AccessibilityActionCompat ACTION_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLICK;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_EXPAND;
    public static final AccessibilityActionCompat ACTION_COLLAPSE;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;

    /**
     * The numeric id given at construction; when no platform action is passed in, it is also the
     * id of the AccessibilityAction created for it.
     */
    public final int actionId;
    public final ActionFilter filter;
    /**
     * Never null after construction, because the constructor creates an AccessibilityAction when
     * it is given none.
     */
    public final Object platformAction;
    /**
     * View class recorded with the action, such as TextViewFilter for 256 and 512; it is null for
     * most entries.
     */
    public final Class<?> viewClass;

    static {
        // The int-only entries build their platform object from the id alone, so ACTION_FOCUS
        // holds new AccessibilityAction(1, null).
        ACTION_FOCUS = new AccessibilityActionCompat(1);
        ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(2);
        // Actions without a field are only constructed, not kept.
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        ACTION_CLICK = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        new AccessibilityActionCompat(256, TextViewFilter.class);
        new AccessibilityActionCompat(512, TextViewFilter.class);
        new AccessibilityActionCompat(1024, EditTextFilter.class);
        new AccessibilityActionCompat(2048, EditTextFilter.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, ScrollViewFilter.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, SeekBarFilter.class);
        // On SDK 23 and up this reuses the platform's ACTION_SHOW_ON_SCREEN; below 23 the null
        // makes the constructor build AccessibilityAction(accessibilityActionShowOnScreen, null)
        // instead.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityAction.ACTION_SHOW_ON_SCREEN : null, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityAction.ACTION_SCROLL_TO_POSITION : null, android.R.id.accessibilityActionScrollToPosition, null, null, ListViewFilter.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityAction.ACTION_SCROLL_UP : null, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityAction.ACTION_SCROLL_LEFT : null, android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityAction.ACTION_SCROLL_DOWN : null, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityAction.ACTION_SCROLL_RIGHT : null, android.R.id.accessibilityActionScrollRight, null, null, null);
        // The page actions need SDK 29, and later lines use other thresholds (24, 26, 28, 30, 32,
        // 33); each ternary picks the platform constant or null independently.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityAction.ACTION_CONTEXT_CLICK : null, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 24 ? AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, null, null, ProgressBarFilter.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 26 ? AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, WindowFilter.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 33 ? AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
    }

    /**
     * Shorthand for an action with no platform object, label, filter or view class, so a fresh
     * unlabeled AccessibilityAction is created for id i.
     */
    public AccessibilityActionCompat(int i) {
        this(null, i, null, null, null);
    }

    /**
     * Reads the id from the platform object rather than from actionId; it throws
     * ClassCastException if the object passed to the full constructor was not an
     * AccessibilityAction.
     */
    public final int getId2() {
        return ((AccessibilityAction) this.platformAction).getId();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof AccessibilityActionCompat) {
            Object obj2 = ((AccessibilityActionCompat) obj).platformAction;
            Object obj3 = this.platformAction;
            if (obj3 == null) {
                if (obj2 != null) {
                    return false;
                }
            } else if (!obj3.equals(obj2)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.platformAction;
        return obj != null ? obj.hashCode() : 0;
    }

    public AccessibilityActionCompat(int i, Class<?> viewClass) {
        this(null, i, null, null, viewClass);
    }

    /**
     * A null platformAction is replaced by new AccessibilityAction(actionId, label), so label is
     * used only in that case.
     */
    public AccessibilityActionCompat(Object platformAction, int actionId, String label, ActionFilter filter, Class<?> viewClass) {
        this.actionId = actionId;
        this.filter = filter;
        if (platformAction == null) {
            this.platformAction = new AccessibilityAction(actionId, label);
        } else {
            this.platformAction = platformAction;
        }
        this.viewClass = viewClass;
    }
}
