#!/usr/bin/env bash
# Unpacks every AAR on the class path (classes into target/classes, test-only ones into
# target/test-aar-classes), fixes the aapt2-only syntax in their res/ and runs Debian's aapt to
# write R for the app and the library packages and the resources apk that Robolectric loads.
set -euo pipefail
PKG="$1"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/aapt $T/test-config
mkdir -p $T/aar $T/classes $T/test-aar-classes $T/generated-sources/aapt $T/aapt $T/test-config/com/android/tools
unpack() { # $1 = aar list file, $2 = classes dir
  tr ':' '\n' < "$1" | while IFS= read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
    echo "$d" >> $T/aar/$3
  done
}
: > $T/aar/main.list; : > $T/aar/test.list
unpack $T/aars-main.txt $T/classes main.list
unpack $T/aars-test.txt $T/test-aar-classes test.list
RES=(); PKGS=()
while IFS= read -r d; do
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done < $T/aar/main.list
PKGS+=(com.appsflyer com.karumi.dexter)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${RES[@]}" -A src/main/assets \
  --custom-package "$PKG" --extra-packages "$EXTRA" \
  -J $T/generated-sources/aapt -F $T/aapt/resources.ap_
cat > $T/test-config/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/aapt/resources.ap_
android_custom_package=$PKG
P
