// Library internals the obfuscator merged into AboutActivity; kept out of the build.
// ResourcesCompat's private ThreadLocal, read in onResume (both branches) before ResourcesCompat.getColor:
import f0.p_2;

                ThreadLocal tempTypedValue = p_2.a;
                ThreadLocal tempTypedValue = p_2.a;
