// Stand-in for the OSS-licences screen of Google Play services (play-services-oss-licenses, which
// Maven Central does not serve). AboutActivity's Licences button starts it by this class name; it
// shows a plain text screen and nothing else.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Open-source licences");
        setContentView(text);
    }
}
