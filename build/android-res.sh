#!/bin/bash
# Android resource step of the Maven build (generate-sources): unpacks the AAR dependencies that Maven copied to
# $1/aars (classes.jar into the class output, test-only ones into the test class output), runs Debian's aapt over
# src/main/res and every AAR's res/, writes R.java for the app, the library package and each AAR package, the
# resource package, and the test_config.properties through which Robolectric finds manifest, resources and assets.
set -e
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=$1
GEN=$OUT/generated-sources/r
mkdir -p "$OUT/aar" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools" "$BASE/src/main/assets"
RES=(); PKGS=com.brabevia.a.library
for f in "$OUT"/aars/all/*.aar; do
  n=$(basename "$f" .aar); d=$OUT/aar/$n
  dest=$OUT/test-classes; [ -f "$OUT/aars/main/$n.aar" ] && dest=$OUT/classes
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$dest" -x 'META-INF/*'
    touch "$d/.done"
  fi
  if [ "$dest" = "$OUT/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES[@]}" \
  -A "$BASE/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PKGS" -J "$GEN" -F "$OUT/resources.ap_"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.obronor.yshjss
PROPS
