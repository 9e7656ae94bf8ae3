#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to target/aar/{main,test}/.
# Makes (1) AAR classes part of the class path, (2) R.java for the app and every AAR package, (3) one resources apk
# and test_config.properties for Robolectric's binary resources mode. Needs: unzip, aapt, android-framework-res (apt).
set -eu
T=${1:-target}
APP_PKG=${2:-com.rallenex.app}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# 0. unpack each AAR into a folder of its own (test/ holds every AAR of the test class path: keep only those not in main/)
for f in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$f" ] || continue
  case "$f" in */test/*) [ -f "$T/aar/main/${f##*/}" ] && { rm -f "$f"; continue; } ;; esac
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  # Debian's framework-res.apk is API 29: drop library resource folders for API 30+ (they name newer framework resources)
  [ -d "$d/res" ] && find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  # aapt v1 does not know aapt2's <id name=".."/> shorthand
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
done
# 1. classes.jar and libs/*.jar of each AAR: main-scope into target/classes, test-only into target/test-classes
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in "$T"/aar/$scope/*/; do
    for j in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
  done
  rm -rf "$out/META-INF/MANIFEST.MF" "$out/module-info.class" "$out/META-INF/versions"
done
# 1b. framework attributes newer than API 29 (e.g. android:lStar) are unknown to aapt: drop them from the libraries'
#     styleables, and after aapt give R the <Styleable>_android_<attr> index fields that library bytecode names
aapt dump resources "$FRAMEWORK" | sed -n 's|.*android:attr/\([A-Za-z_]*\).*|\1|p' | sort -u > "$T/fw-attrs.txt"
NEW_ATTRS=$(cat "$T"/aar/main/*/res/values*/*.xml "$T"/aar/test/*/res/values*/*.xml 2>/dev/null | grep -oE '<attr name="android:[A-Za-z_]+"' | sed 's/.*android:\([A-Za-z_]*\)"/\1/' | sort -u | comm -23 - "$T/fw-attrs.txt")
for a in $NEW_ATTRS; do
  find "$T"/aar/main/*/res "$T"/aar/test/*/res -path '*/values*/*.xml' -exec sed -i "/<attr name=\"android:$a\"[[:space:]]*\/>/d" {} + 2>/dev/null || true
done
# 2. R.java + resources apk (aapt v1). App res first: earlier -S dirs win over later ones.
RES="-S src/main/res"; PKGS=""
for aar in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ] || continue
  RES="$RES -S ${aar}res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1)
  case ":$PKGS:" in *":$p:"*) ;; *) PKGS="${PKGS:+$PKGS:}$p" ;; esac
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" $RES \
  -J "$T/generated-sources/r" --custom-package "$APP_PKG" --extra-packages "$PKGS" \
  -F "$T/resources.ap_"
for a in $NEW_ATTRS; do
  find "$T/generated-sources/r" -name R.java -exec sed -i -E "s/^([[:space:]]*)public static final int ([A-Za-z0-9_]+)_$a = ([0-9]+);/&\n\1public static final int \2_android_$a = \3;/" {} +
done
# 3. Robolectric reads this from the test class path (binary resources mode)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
