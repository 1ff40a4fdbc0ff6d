#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (classes for the class path, res for aapt), then makes R for
# the app and every library package, and the resource apk that Robolectric loads, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
a=$t/android
rm -rf "$a" && mkdir -p "$a/libs" "$a/gen" "$t/classes" "$t/test-classes/com/android/tools"
framework=/usr/share/android-framework-res/framework-res.apk

res_args=() packages=()
for aar in "$t"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  lib=$a/libs/$name
  unzip -qo "$aar" -d "$lib"
  # Libraries of the app go into its classes, the test libraries into the test classes.
  dest=$t/test-classes
  [ -e "$t/aars/main/$name.aar" ] && dest=$t/classes
  for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  if [ -d "$lib/res" ]; then
    # aapt 1 knows no <id name=".."/> shorthand of aapt 2.
    find "$lib/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$lib/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# framework-res.apk is API 29: newer framework attrs that the libraries use get a stub "android" package holding
# them at their ids in android-all.
stub=$a/android-stub
mkdir -p "$stub/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$stub/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$stub/res/values/attrs.xml"
aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$stub.apk"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -I "$stub.apk" --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$a/gen" -F "$a/resources.ap_" \
  2> >(grep -v 'is beyond type entryCount\|entry count inconsistent' >&2)

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$a/resources.ap_
android_custom_package=com.sytetor.mobile.jwofocused
PROPS
