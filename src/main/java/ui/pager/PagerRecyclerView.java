package ui.pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * RecyclerView hosted by a ViewPager2. Accessibility events report the pager's
 * current item, and touch events are only handled while the pager allows input.
 */
public final class PagerRecyclerView extends RecyclerView {
	public final ViewPager2 pager;
	
	public PagerRecyclerView(ViewPager2 pager1, Context context) {
		super(context);
		pager = pager1;
	}

	@Override
	public CharSequence getAccessibilityClassName() {
		return super.getAccessibilityClassName();
	}

	/**
	 * Sets {@link AccessibilityEvent#getFromIndex()} and {@link AccessibilityEvent#getToIndex()} to
	 * the pager's current item.
	 */
	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		// Both indices get the pager's current item after super runs, overriding the range super
		// set, so the event reports one position.
		event.setFromIndex(pager.getCurrentItem());
		event.setToIndex(pager.getCurrentItem());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While user input is disabled, the short-circuit keeps super from seeing the event, and touches
		// are neither intercepted nor consumed.
		return pager.isUserInputEnabled() && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return pager.isUserInputEnabled() && super.onTouchEvent(ev);
	}
}
