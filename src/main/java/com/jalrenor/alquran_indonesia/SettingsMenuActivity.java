/*
 * Displays a bundled text asset under a given title. The launching intent supplies the "title"
 * extra for the toolbar and the "file_name" extra, to which ".txt" is appended to name the asset.
 * The file is read whole, decoded as UTF-8 and set on one TextView. Users who are not premium get
 * a banner ad, and pause, resume and destroy are passed to AdHelper.
 */
package com.jalrenor.alquran_indonesia;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textview.MaterialTextView;

import app.ads.AdHelper;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class SettingsMenuActivity extends AppCompatActivity {

    public ImageView premiumLogo;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity_menu);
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

        // Either extra may be null. A null title leaves the toolbar title empty, since TextView
        // shows null text as empty.
        String title = getIntent().getStringExtra("title");
        String file = this.getIntent().getStringExtra("file_name");

        MaterialTextView toolbarTitle = this.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);

        TextView textView = this.findViewById(R.id.textview);

        try {
            // String concatenation turns "about" into "about.txt", and a missing extra into
            // "null.txt".
            file = file + ".txt";
            InputStream stream = this.getAssets().open(file);
            // The whole file is read into one buffer, each read going on where the last one
            // stopped, and decoded as UTF-8 once the buffer is full or the stream ends.
            byte[] buffer = new byte[stream.available()];
            int offset = 0;
            int count;

            while(true) {
                if ((count = stream.read(buffer, offset, buffer.length - offset)) <= 0) {
                    stream.close();
                    Charset charset = StandardCharsets.UTF_8;
                    String text = new String(buffer, charset);
                    textView.setText(text);
                    break;
                }
                offset += count;
            }
        } catch (Exception e) {
            // A missing asset or a failed read is rethrown unchanged and ends onCreate.
            throw sneakyThrow(e);
        }

        // showMyAd and loadBannerAd each get the same banner container, looked up twice, in this
        // order.
        if (!AdHelper.isPremium(this)) {
            FrameLayout showLayout = this.findViewById(R.id.banner_ad_layout);
            AdHelper.showMyAd(this, showLayout);
            FrameLayout loadLayout = this.findViewById(R.id.banner_ad_layout);
            AdHelper.loadBannerAd(this, loadLayout);
        }

    }

    @Override
    public final void onDestroy() {
        // Ads are released before the superclass destroys the activity.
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
        // Runs on every resume, so the logo is checked again whenever the screen returns.
        AdHelper.hideIfPremium(this, this.premiumLogo);
    }

    // Rethrows a checked exception unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }

}
