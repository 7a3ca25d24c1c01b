// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback, under the obfuscated names the
// app's callback overrides: h = onAdFailedToLoad, i = onAdLoaded (the ad, an InterstitialAd).
package t4;

public abstract class b_2 {
    public void h(i4.m_2 loadAdError) {
    }

    public void i(Object ad) {
    }
}
