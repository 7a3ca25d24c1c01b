/*
 * Supplies one QuranMainFragment page per title to a ViewPager2, so the number and order of tabs
 * follow the titles array.
 */
package app.quran.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public final String[] titles;

    public TabPagerAdapter(FragmentActivity fragmentActivity, String[] titles) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.titles = titles;
    }

    @Override
    public final int getItemCount() {
        // A null titles array throws NullPointerException here, since the constructor does not
        // check it.
        return this.titles.length;
    }

    /**
     * Each page is a QuranMainFragment whose "key" argument is its tab title.
     */
    @Override
    public final Fragment createFragment(int position) {
        QuranMainFragment fragment = new QuranMainFragment();
        Bundle arguments = new Bundle();
        // position must be below titles.length, which matches getItemCount.
        arguments.putString("key", this.titles[position]);
        fragment.setArguments(arguments);
        return fragment;
    }
}
