// Stand-in for the Material TabLayoutMediator: keeps a TabLayout's tabs in step with a ViewPager2's pages.
// The app's copied code attaches it by hand, so its parts are public under the names that code uses.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    private final TabConfigurationStrategy strategy;
    public RecyclerView.Adapter adapter;
    public boolean attached;
    // The pager callback (f), tab listener (g) and adapter observer (h) while attached.
    public TabLayoutOnPageChangeCallback f;
    public ViewPagerOnTabSelectedListener g;
    public PagerAdapterObserver h;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    // Rebuilds the tabs from the adapter's pages and selects the pager's current page.
    public void b() {
        tabLayout.removeAllTabs();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            int current = Math.min(viewPager.getCurrentItem(), count - 1);
            if (current != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(tabLayout.getTabAt(current));
            }
        }
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    // Rebuilds the tabs whenever the adapter's pages change.
    public static class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
        private final TabLayoutMediator mediator;

        public PagerAdapterObserver(TabLayoutMediator mediator, int unused) {
            this.mediator = mediator;
        }

        @Override
        public void onChanged() {
            mediator.b();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mediator.b();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mediator.b();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mediator.b();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mediator.b();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mediator.b();
        }
    }

    // Moves the tab highlight as the pager scrolls, and selects the tab of the page that settles.
    public static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabLayout.setScrollPosition(position, positionOffset, false, true, true);
        }

        @Override
        public void onPageSelected(int position) {
            if (position != tabLayout.getSelectedTabPosition() && position < tabLayout.getTabCount()) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }

    // Turns the pager to the page of the tab the user selects.
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Always a smooth scroll; the Material mediator uses its smoothScroll setting, which
            // is true by default.
            viewPager.setCurrentItem(tab.getPosition(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
