/*
 * Keeps the mediator's tabs in step with the pager adapter by rebuilding them from scratch after
 * every data-change notification.
 */
package pager;

import androidx.recyclerview.widget.RecyclerView;

import tabs.TabPagerMediator;

/** TabLayoutMediator's adapter observer: any change to the pages rebuilds the tabs. */
public final class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final TabPagerMediator mediator;

    public PagerAdapterObserver(TabPagerMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        mediator.populateTabsFromPagerAdapter();
    }

    /**
     * Positions and counts are ignored, so a one-item change costs a full tab rebuild, the same as
     * a reset.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        mediator.populateTabsFromPagerAdapter();
    }

    /**
     * Payload changes rebuild too; the payload itself is never read.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        mediator.populateTabsFromPagerAdapter();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mediator.populateTabsFromPagerAdapter();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mediator.populateTabsFromPagerAdapter();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        mediator.populateTabsFromPagerAdapter();
    }
}
