// Library internals the obfuscator merged into LibraryVersion; kept out of the build.
import t.h_2;
