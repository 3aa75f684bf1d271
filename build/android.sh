#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# puts the classes of the AARs that maven-dependency-plugin copied on the class paths, and compiles
# src/main/res with the AARs' resources through Debian's aapt into target/resources.ap_, the
# resource APK that Robolectric loads. aapt's R classes of the libraries are compiled with the app;
# the app's own committed R classes are the ones used.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
own="com.jalvenia.apps androidx.cardview androidx.test.core"
rm -rf "$t/aar" "$t/generated-sources/aapt"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt"
res=()
packages=()
for scope in compile test; do
  [ -d "$t/aars/$scope" ] || continue
  out="$t/classes"
  [ "$scope" = test ] && out="$t/test-classes"
  for aar in "$t/aars/$scope"/*.aar; do
    dir="$t/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt v1 rejects <id name="x"/>; android:lStar needs API 31 and framework-res is API 29.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' {} +
      res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
      package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      case " $own ${packages[*]} " in *" $package "*) ;; *) packages+=("$package") ;; esac
    fi
  done
done
mkdir -p "$t/aapt"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$extra" -J "$t/aapt" -F "$t/resources.ap_"
# Keep only the libraries' R classes from aapt's output.
for package in "${packages[@]}"; do
  path=${package//.//}
  mkdir -p "$t/generated-sources/aapt/$path"
  cp "$t/aapt/$path/R.java" "$t/generated-sources/aapt/$path/R.java"
done
rm -rf "$t/aapt"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.jalvenia.apps
EOF
