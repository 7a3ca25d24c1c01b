#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: the source tree without the build file's
# excludes, the AARs' classes and resources, the Quran assets, R.java and the resource APK that
# Robolectric loads. Run by the build (pom.xml, generate-sources) with the excludes as $1.
set -euo pipefail
T=${T:-target}
FW=/usr/share/android-framework-res/framework-res.apk

# Sources: a tree of links to src/main/java, less the excludes, that both compilers read.
rm -rf "$T/src" && mkdir -p "$T/src"
excluded=" $(echo ${1:-}) "
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
  case "$excluded" in *" $f "*) continue ;; esac
  mkdir -p "$T/src/$(dirname "$f")" && ln -s "$PWD/src/main/java/$f" "$T/src/$f"
done

# AARs: classes on the class path, res/ fixed for Debian's aapt.
mkdir -p "$T/classes" "$T/test-classes" "$T/res"
packages=() resdirs=()
for file in "$T"/aar/*.aar; do
  name=$(basename "$file" .aar) aar="$T/aar/$(basename "$file" .aar)"
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  # Robolectric's own AARs (androidx.test) serve the tests alone.
  case "$(grep -o 'package="androidx.test[^"]*"' "$aar/AndroidManifest.xml")" in
    "") ;; *) unzip -qo "$aar/classes.jar" -d "$T/test-classes"; continue ;;
  esac
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$T/classes"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  [ -d "$aar/res" ] || continue
  res="$T/res/$name"; rm -rf "$res"; cp -r "$aar/res" "$res"; rm -rf "$res"/*-v3[0-9]*
  find "$res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
    s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g;
    s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;'
  find "$res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
  resdirs+=(-S "$res")
done

# Assets: the app's own, and surah<N>.json from the npm package quran-json (package.json).
[ -d node_modules/quran-json ] || npm ci --no-audit --no-fund
rm -rf "$T/assets" && mkdir -p "$T/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
node -e '
const fs = require("fs"), dir = "node_modules/quran-json/dist/chapters/id/";
for (let n = 1; n <= 114; n++) {
  const c = JSON.parse(fs.readFileSync(dir + n + ".json", "utf8"));
  const ayat = c.verses.map(v => ({arabic: v.text, latin: v.transliteration, translation: v.translation}));
  fs.writeFileSync(process.argv[1] + "/surah" + n + ".json", JSON.stringify({data: {ayat}}));
}' "$T/assets"

# R.java for the app and every library package, and the resource APK with the assets.
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${resdirs[@]}" -A "$T/assets" --extra-packages "$extra" -I "$FW" -F "$T/resources.ap_"

# Where Robolectric finds them.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jalrenor.alquran_indonesia
PROPS
