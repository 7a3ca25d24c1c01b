/*
 * Shows a list of doa entries read from the bundled zz_doa.json asset, with a banner ad for users
 * who are not premium. onCreate sets up the toolbar and reads the whole asset into memory. It then
 * copies each entry's number and name from the "doa" array into two parallel lists, which feed
 * ReadingListAdapter, and taps reach DoaClickListener through RecyclerTouchListener. The lifecycle
 * overrides pass pause, resume and destroy to AdHelper, and onResume also hands the toolbar's
 * premium logo to AdHelper.hideIfPremium.
 */
package com.jalrenor.alquran_indonesia;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;

import com.google.android.material.divider.MaterialDividerItemDecoration;

import app.quran.ui.DoaClickListener;
import app.quran.ui.ReadingListAdapter;
import app.quran.ui.RecyclerTouchListener;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DoaActivity extends AppCompatActivity {
    /**
     * Found in onCreate and read in onResume, which the activity lifecycle runs after onCreate.
     */
    public ImageView premiumLogo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doa_activity);
        AdHelper.setSystemBarsBlack(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        premiumLogo = findViewById(R.id.toolbar_premium_logo);

        // Two parallel lists: index 0 holds each entry's number and index 1 its name. Position k
        // in both lists describes the same entry, in the order of the JSON array.
        ArrayList[] items = {new ArrayList(), new ArrayList()};
        int i;
        String text;
        int n;
        int number;
        JSONObject obj;
        JSONArray doaArray;

        try {
            InputStream stream = this.getAssets().open("zz_doa.json");
            // The whole asset goes into one buffer sized by available(), each read going on where
            // the last one stopped. The JSON is parsed once the buffer is full or the stream ends.
            byte[] buffer = new byte[stream.available()];
            int offset = 0;
            int count;

            while(true) {
                // read returns -1 at end of stream, and 0 once offset reaches buffer.length
                // because it is then asked for zero bytes; either result ends the loop. For a
                // 5000-byte buffer filled by reads of 3000 and 2000, the third call asks for 0
                // bytes and returns 0.
                if ((count = stream.read(buffer, offset, buffer.length - offset)) <= 0) {
                    stream.close();
                    Charset charset = StandardCharsets.UTF_8;
                    text = new String(buffer, charset);
                    obj = new JSONObject(text);
                    // A missing key or wrong type here throws, just as a failed open or read does,
                    // and reaches the catch below.
                    doaArray = obj.getJSONArray("doa");
                    n = doaArray.length();

                    for(i = 0; i < n; ++i) {
                        obj = doaArray.getJSONObject(i);
                        number = obj.getInt("number");
                        text = obj.getString("name");
                        items[0].add(number);
                        items[1].add(text);
                    }
                    break;
                }
                offset += count;
            }
        } catch (Exception e) {
            // Rethrown unchanged, so any read or parse failure ends onCreate with that exception
            // and no list is shown.
            throw sneakyThrow(e);
        }

        RecyclerView recyclerView = findViewById(R.id.doa_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);


        // The divider follows the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        MaterialDividerItemDecoration dividerDecoration = new MaterialDividerItemDecoration(this, layoutManager.getOrientation());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerDecoration);

        RecyclerView.Adapter adapter = new ReadingListAdapter(items[0], items[1]);
        recyclerView.setAdapter(adapter);
        RecyclerView.OnItemTouchListener itemTouch = new RecyclerTouchListener(this, recyclerView, new DoaClickListener(this));
        recyclerView.addOnItemTouchListener(itemTouch);
        // Users who are not premium get the banner container passed first to showMyAd and then to
        // loadBannerAd, in that order. Premium users get neither call.
        if (!AdHelper.isPremium(this)) {
            FrameLayout bannerLayout = this.findViewById(R.id.banner_ad_layout);
            AdHelper.showMyAd(this, bannerLayout);
            bannerLayout = this.findViewById(R.id.banner_ad_layout);
            AdHelper.loadBannerAd(this, bannerLayout);
        }
    }

    @Override
    public final void onDestroy() {
        // Ads are released before the superclass tears the activity down.
        AdHelper.destroyAds();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // pauseAds runs before super.onPause, and resumeAds runs after super.onResume, so the two
        // calls mirror each other.
        AdHelper.pauseAds();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdHelper.resumeAds();
        // Runs on every resume, not only at creation, so the logo is checked again each time the
        // screen returns to the foreground.
        AdHelper.hideIfPremium(this, this.premiumLogo);
    }

    // Rethrows a checked exception unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }

}
