#!/bin/bash
# Compiles the app's and the AARs' resources with Debian's aapt, puts the AARs' classes on the
# class path and writes Robolectric's test_config.properties for this checkout.
# Usage: build/resources.sh <framework-res.apk>   (run by Maven in generate-sources)
set -e
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=$ROOT/target
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$T/aars" "$T/aar-res" "$T/generated-sources/r"
for f in "$T"/aar-files/*.aar; do mkdir -p "$T/aars/$(basename "$f" .aar)" && unzip -qo "$f" -d "$T/aars/$(basename "$f" .aar)"; done
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES_ARGS=()
PACKAGES=()
for aar in "$T"/aars/*/; do
  name=$(basename "$aar")
  [ -f "$aar/classes.jar" ] && (cd "$T/classes" && unzip -qo "$aar/classes.jar")
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && (cd "$T/classes" && unzip -qo "$jar"); done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$T/aar-res/$name"
    # aapt v1 reads no AAPT2 shorthand <id name="x"/>
    grep -rl '<id name=' "$T/aar-res/$name" | xargs -r sed -i 's/<id name="\([^"]*\)"[^/]*\/>/<item type="id" name="\1"\/>/g'
    RES_ARGS+=(-S "$T/aar-res/$name")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the project's own R classes are committed
rm -rf "$T/generated-sources/r/com/obvetro" "$T/generated-sources/r/com/brivatec"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.obvetro.gzshuiyinxiangji
PROPS
