// Library internals the obfuscator merged into SettingsMenuActivity; kept out of the build.
// The holder of the outlined string concatenation (wc1.h(file, ".txt") is file + ".txt"):
import com.google.android.gms.internal.ads.wc1;
