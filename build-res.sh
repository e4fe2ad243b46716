#!/bin/bash
# Unzips each unpacked AAR's classes into target/classes and links all resources with aapt2,
# the attribute ids that the code gives by number pinned by src/main/stable-ids.txt.
set -e
cd "$(dirname "$0")"
T=target; mkdir -p $T/classes $T/generated-sources/r $T/res-flat
L=(); P=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  if [ -d "$d/res" ]; then
    L+=("$T/res-flat/$(basename "$d").zip")
    aapt2 compile --dir "$d/res" -o "${L[-1]}"
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${P[*]}")" --stable-ids src/main/stable-ids.txt "${L[@]}" -R $T/res-flat/app.zip
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
