#!/usr/bin/env bash
# Maven's generate-sources step (antrun): unpacks the AARs that copy-dependencies left in target/aar,
# puts their classes on the class paths, has Debian's aapt write R and the resource package, and tells
# Robolectric where these are.
set -euo pipefail
cd "$(dirname "$0")"
t=target res=(-S src/main/res) pkgs=()
for aar in $t/aar/*/*.aar; do
  d=${aar%.aar} out=$t/classes
  [[ $aar == $t/aar/test/* ]] && out=$t/test-classes
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $out
  [ $out = $t/classes ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  # support-compat's font attrs clash with androidx.core's; its R is still written from theirs.
  [[ ! -d $d/res || $aar == *support-compat* ]] || res+=(-S "$d/res")
done
mkdir -p $t/generated-sources/r $t/aapt $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/aapt/resources.ap_ 2>&1
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/aapt/resources.ap_
android_custom_package=com.evnotia.alcohol2
END
