package com.jalrenor.alquran_indonesia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts: the launcher activity leads to the main screen with its tabs and the surah list. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void openingActivityLeadsToMainScreenWithTabsAndSurahList() {
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        Intent next = shadowOf(opening).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        String[] titles = main.getResources().getStringArray(R.array.main_tab_title);
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        RecyclerView surahs = main.getSupportFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(R.id.main_recycler_view);
        surahs.measure(0, 0);
        surahs.layout(0, 0, 1080, 1920);
        assertEquals(114, surahs.getAdapter().getItemCount());
        TextView firstName = surahs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_name);
        assertEquals("Al Fatihah", firstName.getText().toString());
    }
}
