#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go to target/classes,
# which the app module has on its class paths. Debian's aapt compiles the app's resources with theirs into
# the R classes (target/r, compiled by this module) and into the resource APK that Robolectric reads.
set -euo pipefail
cd target
app=$(cd ../.. && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf lib r classes && mkdir -p lib r classes/com/android/tools
# aapt 1 knows the framework attributes of API 29 only: newer android:X entries are dropped below.
known=$(aapt dump resources $fw | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u | tr '\n' ' ')
res=() pkgs=()
for aar in aar/*.aar; do
  d=lib/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d classes; done
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*/*.xml' -exec env KNOWN="$known" perl -0pi -e '
    BEGIN { %k = map { $_ => 1 } split / /, $ENV{KNOWN} }
    s{<id name=}{<item type="id" name=}g;
    s{<(attr|item) name="android:(\w+)"[^>]*?(/>|>.*?</\1>)}{$k{$2} ? $& : ""}gse;
  ' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id -M "$app/src/main/AndroidManifest.xml" \
  -I $fw -S "$app/src/main/res" "${res[@]}" -J r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_
cat > classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_merged_assets=$app/src/main/assets
android_resource_apk=$PWD/resources.ap_
android_custom_package=io.github.ralmerex.livekeyword
END
