// Stand-in for the Google Mobile Ads SDK's LoadAdError, the failure every stand-in ad load reports.
package i4;

import com.google.android.gms.ads.AdError;

public class m_2 extends AdError {
    public m_2(int code, String message) {
        super(code, message);
    }
}
