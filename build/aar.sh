#!/usr/bin/env bash
# Runs in Maven's initialize phase (maven-antrun-plugin), from the project's root.
# 1. Copies src/main/java into target/included-src, less the files named in excluded-sources.txt
#    (the excluded Java files go to target/declared-src, which only kotlinc reads).
# 2. Unpacks the AARs that maven-dependency-plugin fetched: their classes.jar (and libs/*.jar) into
#    target/classes (test AARs into target/test-classes), their res/ into target/aar/<name>/res,
#    rewritten where Debian's aapt 1 cannot read them.
# 3. Links the app's res/ with every AAR's res/ with aapt, making R for the app and for each library
#    package, and the resource APK that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=${1:-$root/target}
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar" "$t/generated-sources/r"

rm -rf "$t/included-src"
mkdir -p "$t/included-src"
grep -v -e '^#' -e '^\s*$' excluded-sources.txt | sed 's|^src/main/java/||' > "$t/excluded.lst" || true
cp -r src/main/java/. "$t/included-src/"
rm -rf "$t/declared-src"
while read -r f; do
  # Excluded Java files still give Kotlin their declarations (target/declared-src, read by kotlinc only).
  case "$f" in *.java) mkdir -p "$t/declared-src/$(dirname "$f")"; cp "src/main/java/$f" "$t/declared-src/$f";; esac
  rm -f "$t/included-src/$f"
done < "$t/excluded.lst"

unpack() { # aar dir, classes destination
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
      done
      if [ -d "$dir/res" ]; then
        # aapt 1: <id name=.../> -> <item type="id" .../>, no <macro>, no format on android: attrs,
        # API 31's android:lStar (the framework here is API 29) as a plain attr of the same R name,
        # forward @id/ references.
        find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
          -e '/<macro /d' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' \
          -e '/<item name="android:lStar"/d'
        find "$dir/res" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
      fi
      touch "$dir/.done"
    fi
  done
}
unpack "$t/aars" "$t/classes"
unpack "$t/aars-test" "$t/test-classes"

res_args=(-S "$root/src/main/res")
packages=(com.karumi.dexter com.ironsource.sdk.mediation)
for dir in "$t"/aar/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$pkg")
  elif [ -s "$dir/R.txt" ]; then
    packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.ralvaza.wallpaper$' | sort -u | paste -sd: -)
assets=$root/src/main/assets
mkdir -p "$t/assets"
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  $( [ -d "$assets" ] && echo -A "$assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$( [ -d "$assets" ] && echo "$assets" || echo "$t/assets" )
android_custom_package=com.ralvaza.wallpaper
EOF
