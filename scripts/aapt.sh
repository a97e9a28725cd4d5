#!/usr/bin/env bash
# Unpacks each AAR of target/aar-files into target/aars and its classes into target/classes,
# then links src/main/res with the AARs' res against Debian's framework-res.apk: writes R for
# the app, for every library with resources and for the web module, and packs the resources
# into the .ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt > /dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
out=$PWD/target
res=(-S src/main/res)
pkgs=app.module.king.web
mkdir -p "$out/classes/com/android/tools" "$out/generated-sources/r"
for aar in "$out"/aar-files/*.aar; do
  dir=$out/aars/$(basename "$aar" .aar)
  # Unpacked again when the AAR differs from the copy kept beside its folder.
  if ! cmp -s "$aar" "$dir.aar"; then
    rm -rf "$dir" && mkdir -p "$dir" && cp "$aar" "$dir.aar"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$out/classes" && jar xf "$jar"); fi
    done
    rm -f "$out"/classes/META-INF/*.SF "$out"/classes/META-INF/*.RSA "$out"/classes/META-INF/*.DSA
    # aapt knows ids in values files only as <item type="id">.
    if [ -d "$dir/res/values" ]; then
      sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
    fi
  fi
  # The support library's resources stand again, newer, in AndroidX core; aapt refuses both.
  if [ -d "$dir/res" ] && [ "$(basename "$dir")" != support-compat ]; then
    res+=(-S "$dir/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --extra-packages "$pkgs" -F "$out/app.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.hs.shohuww
PROPS
