package app.quran.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import intrinsics.NullChecks;

/**
 * One page per title. The page count is the titles array length, so the array must not be null.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {

    public final String[] titles;

    public TabPagerAdapter(FragmentActivity fragmentActivity, String[] titles) {
        super(fragmentActivity);
        NullChecks.checkParameterNotNull(fragmentActivity, "fragmentActivity");
        this.titles = titles;
    }

    @Override
    public final int getItemCount() {
        return this.titles.length;
    }
}
