// Library internals the obfuscator merged into InterstitialLoadCallback; kept out of the build.
import com.google.android.gms.internal.ads.rm;

    rm adImpl = (rm) loadedAd;
    try {
      if (false) {
        throw (RemoteException) null;
      }
      p4.i0_2 remote = adImpl.c;
      if (remote != null) {
        remote.I2(new p4.r_2(contentCallback));
      }
    } catch (RemoteException remoteException) {
      // The failure is logged, not rethrown, so the ad stays stored without its content callback.
      s4.e0_2.l("#007 Could not call remote method.", remoteException);
    }
