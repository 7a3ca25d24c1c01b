// Library internals the obfuscator merged into LibraryVersion; kept out of the build (GUIDE decision 6).
import t.h_2;
