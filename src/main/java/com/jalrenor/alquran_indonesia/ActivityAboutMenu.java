/*
 * Shows one bundled text file in a detail view. The launching intent names a raw resource in
 * "file_name" and a heading in "title". onCreate resolves that name to a resource id, reads the
 * bytes, decodes them as UTF-8 and puts the text into detail_text. Non-premium users get a banner
 * ad, and ad pause, resume and teardown follow the activity lifecycle through AdHelper.
 */
package com.jalrenor.alquran_indonesia;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class ActivityAboutMenu extends AppCompatActivity {

    public FrameLayout bannerLayout;

    /**
     * Both come from intent extras and stay null when the activity is started without extras.
     */
    public String fileName;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_menu);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.BLACK);
            getWindow().setNavigationBarColor(Color.BLACK);
        }

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(actionBar).setTitle("");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fileName = extras.getString("file_name");
            title = extras.getString("title");
        }

        MaterialTextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText(title);

        TextView textView = findViewById(R.id.detail_text);

        String fileText = null;
        // Resolves the raw resource by name at run time, so file_name must be a resource name
        // under res/raw, given without its file extension.
        int id = getResources().getIdentifier(fileName, "raw", getPackageName());
        try {
            InputStream file = getResources().openRawResource(id);
            // The buffer is sized from available(), and its bytes are decoded as UTF-8 only after
            // the stream is closed.
            byte[] buffer = new byte[file.available()];

            while (file.read(buffer) != -1){
            }

            file.close();

            fileText = new String(buffer, StandardCharsets.UTF_8);

        }catch (IOException e){
            e.printStackTrace();
        }
        // If reading threw, fileText is still null, and the text view is left empty.
        textView.setText(fileText);

        bannerLayout = findViewById(R.id.banner_ad_layout);
        // This is the same premium flag the other screens read; ads load only when it is false or
        // absent.
        SharedPreferences prefs = getSharedPreferences("sp_premium_status", MODE_PRIVATE);
        if (!prefs.getBoolean("is_premium", false)){
            AdHelper.initMobileAds(this);
            AdHelper.loadBannerAd(this, bannerLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdHelper.resumeAds();
        MaterialTextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null){
            SharedPreferences prefs = getSharedPreferences("sp_premium_status", MODE_PRIVATE);
            // Checked again on each resume, so the badge follows a change to the flag made while
            // this screen was in the background.
            if (prefs.getBoolean("is_premium", false)){
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.my_ic_premium, 0);
            }else {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Ads are released before the activity itself is destroyed.
        AdHelper.destroyAds();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pausing ads before super.onPause mirrors resumeAds in onResume.
        AdHelper.pauseAds();
        super.onPause();
    }
}
