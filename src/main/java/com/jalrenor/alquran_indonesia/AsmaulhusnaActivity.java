/*
 * Loads the entries of a bundled JSON asset into a divided vertical RecyclerView. onCreate sets up
 * the toolbar and logo, reads zz_asmaul_husna.json into memory, turns each element of its "data"
 * array into a string map and passes the list to AsmaulHusnaAdapter. Any failure during setup,
 * such as a missing asset or key, is rethrown unchanged through sneakyThrow. onResume hides the
 * toolbar logo for premium users.
 */
package com.jalrenor.alquran_indonesia;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AdHelper;

import kotlin.jvm.internal.Intrinsics;

import app.quran.ui.AsmaulHusnaAdapter;

public final class AsmaulhusnaActivity extends AppCompatActivity {
    public ImageView premiumLogo;

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(R.layout.asmaulhusna_activity);
            AdHelper.setSystemBarsBlack(this);
            setSupportActionBar(findViewById(R.id.toolbar));
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("");
            }
            ActionBar actionBarAgain = getSupportActionBar();
            if (actionBarAgain != null) {
                actionBarAgain.setDisplayHomeAsUpEnabled(true);
            }
            View logoView = findViewById(R.id.toolbar_premium_logo);
            Intrinsics.checkNotNullExpressionValue(logoView, "findViewById(R.id.toolbar_premium_logo)");
            this.premiumLogo = (ImageView) logoView;
            // Each item is a HashMap of strings with the keys number, arabic, latin and
            // translation.
            ArrayList names = new ArrayList<>();
            InputStream stream = getAssets().open("zz_asmaul_husna.json");
            Intrinsics.checkNotNullExpressionValue(stream, "assets.open(fileName)");
            // The buffer is sized from stream.available() when the file is opened.
            byte[] buffer = new byte[stream.available()];
            // Reads the whole asset into the buffer, each read going on where the last one stopped.
            int offset = 0;
            int count;
            // Each read asks for the space left in the buffer, so once the buffer is full it asks
            // for 0 bytes, read returns 0 and the loop ends; it also ends at end of stream, where
            // read returns -1.
            while ((count = stream.read(buffer, offset, buffer.length - offset)) > 0) {
                offset += count;
            }
            stream.close();
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            // The text must be a JSON object with a "data" array, or a JSONException goes to the
            // catch below.
            JSONArray data = new JSONObject(new String(buffer, charset)).getJSONArray("data");
            int length = data.length();
            int i = 0;
            while (i < length) {
                JSONObject text = data.getJSONObject(i);
                // "en" is fetched before any field is copied, and getString throws on a missing
                // key, so one bad element ends the whole load instead of being skipped.
                JSONObject meaning = text.getJSONObject("en");
                HashMap entry = new HashMap();
                // Keys are renamed: name becomes arabic, transliteration becomes latin and
                // en.meaning becomes translation.
                String number = text.getString("number");
                Intrinsics.checkNotNullExpressionValue(number, "text.getString(\"number\")");
                entry.put("number", number);
                String name = text.getString("name");
                Intrinsics.checkNotNullExpressionValue(name, "text.getString(\"name\")");
                entry.put("arabic", name);
                String transliteration = text.getString("transliteration");
                Intrinsics.checkNotNullExpressionValue(transliteration, "text.getString(\"transliteration\")");
                entry.put("latin", transliteration);
                String meaningText = meaning.getString("meaning");
                Intrinsics.checkNotNullExpressionValue(meaningText, "meaning.getString(\"meaning\")");
                entry.put("translation", meaningText);
                names.add(entry);
                i++;
            }
            View recyclerContainer = findViewById(R.id.asmaulhusna_recycler_view);
            Intrinsics.checkNotNullExpressionValue(recyclerContainer, "findViewById(R.id.asmaulhusna_recycler_view)");
            RecyclerView recyclerView = (RecyclerView) recyclerContainer;
            // The divider uses the manager's default vertical orientation, so lines are drawn
            // between rows.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(this, layoutManager.getOrientation());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(divider);
            recyclerView.setAdapter(new AsmaulHusnaAdapter(names));
            if (!AdHelper.isPremium(this)) {
                FrameLayout bannerView = findViewById(R.id.banner_ad_layout);
                Intrinsics.checkNotNullExpressionValue(bannerView, "findViewById(R.id.banner_ad_layout)");
                AdHelper.showMyAd(this, bannerView);
                FrameLayout bannerViewForLoad = findViewById(R.id.banner_ad_layout);
                Intrinsics.checkNotNullExpressionValue(bannerViewForLoad, "findViewById(R.id.banner_ad_layout)");
                AdHelper.loadBannerAd(this, bannerViewForLoad);
            }
        } catch (Throwable th) {
            // Checked IOException and JSONException leave onCreate, which declares neither, as
            // themselves and not wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onDestroy() {
        AdHelper.destroyAds();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdHelper.pauseAds();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdHelper.resumeAds();
        ImageView imageView = this.premiumLogo;
        if (imageView != null) {
            // This check runs on every resume, so the logo follows premium changes made while the
            // activity was paused.
            AdHelper.hideIfPremium(this, imageView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("premiumLogo");
            throw null;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check at run time and the original throwable passes
        // through unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
