/*
 * Shows one doa in full: its name, Arabic text, Latin transliteration and translation, chosen from
 * the zz_doa.json asset by the launching intent's "number" extra. onCreate sets up the toolbar and
 * reads and parses the asset only when a number was passed. It fills four text views from the
 * chosen entry, then sets up the banner ad for users who are not premium. Pause, resume and
 * destroy are passed to AdHelper.
 */
package com.jalrenor.alquran_indonesia;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textview.MaterialTextView;

import app.ads.AdHelper;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DoaReadActivity extends AppCompatActivity {

    public ImageView premiumLogo;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doa_read_activity);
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

        // -1 is the default when the extra is absent, and it serves as the error signal checked
        // below.
        int number = getIntent().getIntExtra("number",-1);

        if (number == -1){
            // With no number, only a toast is shown. The text views keep their layout contents,
            // and the ad setup below still runs.
            Toast.makeText(this,getString(R.string.message_error),Toast.LENGTH_SHORT).show();
        }
        else {
            MaterialTextView title = findViewById(R.id.doa_read_title);
            MaterialTextView arabic = findViewById(R.id.doa_read_arabic);
            MaterialTextView latin = findViewById(R.id.doa_read_latin);
            MaterialTextView translation = findViewById(R.id.doa_read_translation);

            try {
                InputStream stream = this.getAssets().open("zz_doa.json");
                // The asset is read whole into a buffer sized by available(). The loop stops when
                // read returns -1 at end of stream, or 0 once the buffer is full.
                byte[] buffer = new byte[stream.available()];
                int offset = 0;
                int count;

                while(true) {
                    if ((count = stream.read(buffer, offset, buffer.length - offset)) <= 0) {
                        stream.close();
                        Charset charset = StandardCharsets.UTF_8;
                        String json = new String(buffer, charset);
                        JSONObject root = new JSONObject(json);
                        JSONArray doaArray = root.getJSONArray("doa");
                        // number is used as a zero-based index into the "doa" array and is not
                        // matched against each entry's "number" field. Number 0 gives the first
                        // entry, and an index at or past the array length throws JSONException.
                        JSONObject doa = doaArray.getJSONObject(number);

                        title.setText(doa.getString("name"));
                        arabic.setText(doa.getString("arabic"));
                        latin.setText(doa.getString("latin"));
                        translation.setText(doa.getString("translation"));
                        // setTextSize(float) takes scaled pixels, so the Arabic line is drawn at
                        // 32sp whatever size the layout sets.
                        arabic.setTextSize(32f);
                        break;
                    }
                    offset += count;
                }
            } catch (Exception e) {
                // Any open, read or parse failure, including an out-of-range index, is rethrown
                // unchanged and ends onCreate.
                throw sneakyThrow(e);
            }
        }

        if (!AdHelper.isPremium(this)) {
            FrameLayout bannerLayout = this.findViewById(R.id.banner_ad_layout);
            AdHelper.showMyAd(this, bannerLayout);
            bannerLayout = this.findViewById(R.id.banner_ad_layout);
            AdHelper.loadBannerAd(this, bannerLayout);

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
        // Checked on every resume, using the logo found in onCreate.
        AdHelper.hideIfPremium(this, this.premiumLogo);
    }

    // Rethrows a checked exception unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }

}
