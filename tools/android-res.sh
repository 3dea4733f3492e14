#!/usr/bin/env bash
# Android resource step for a Maven-only build (run by exec-maven-plugin in generate-sources).
#  1. unpacks every AAR of target/aar-files (copied there by maven-dependency-plugin) into
#     target/aars/<artifactId>/ and extracts its classes.jar (and libs/*.jar) into target/classes,
#     so that kotlinc/javac/surefire see the AndroidX classes;
#  2. compiles app + AAR resources with Debian's aapt against the API-29 framework-res.apk,
#     producing target/resources.ap_ and R.java for the app package AND every AAR package;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources).
# Usage: android-res.sh <project.basedir> <project.build.directory> <java.home> <android-all.jar>
# Needs: Debian packages aapt + android-framework-res; a JDK (jar, java for the two tools/*.java).
# Env overrides: AAPT (aapt binary), ANDROID_FRAMEWORK_RES (framework-res.apk path).
set -euo pipefail
BASE=$1 TARGET=$2 JDK=$3 ANDROID_ALL=$4
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$TARGET/aars                      # AARs copied to target/aar-files by maven-dependency-plugin:copy-dependencies
GEN=$TARGET/generated-sources/r        # added as a source root by build-helper-maven-plugin
CLASSES=$TARGET/classes
APK=$TARGET/resources.ap_
MANIFEST=$BASE/src/main/AndroidManifest.xml

JAR=$JDK/bin/jar; [ -x "$JAR" ] || JAR=jar
command -v "$AAPT" >/dev/null || { echo "ERROR: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "ERROR: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$GEN"; mkdir -p "$GEN" "$CLASSES"

# --- 1. unpack AARs, AAR classes -> target/classes ------------------------------------------
rm -rf "$AARS"; mkdir -p "$AARS"
for f in "$TARGET"/aar-files/*.aar; do
  d="$AARS/$(basename "$f" .aar)"; mkdir -p "$d"; (cd "$d" && "$JAR" xf "$f")
done
for d in "$AARS"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then (cd "$CLASSES" && "$JAR" xf "$j"); fi
  done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

# --- 2. aapt ---------------------------------------------------------------------------------
S_ARGS=(-S "$BASE/src/main/res")
A_ARGS=(); if [ -d "$BASE/src/main/assets" ]; then A_ARGS+=(-A "$BASE/src/main/assets"); fi
PKGS=(ph.telvanix.shopkit)   # the code imports R from its code package as well as from the application id
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  has_res=0
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then has_res=1; S_ARGS+=(-S "$d/res"); fi
  # an R class is needed for every library whose code may use R (own or transitive resources)
  if [ $has_res = 1 ] || [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
  if [ -d "$d/assets" ]; then A_ARGS+=(-A "$d/assets"); fi
done
# aapt2-only syntax in AAR resources that Debian's aapt (v1) rejects (<id/>, <macro>, formats on
# android: attrs in declare-styleable): rewrite in place (see tools/AarResFix.java)
"$JDK/bin/java" "$BASE/tools/AarResFix.java" "$AARS"

# Framework resources newer than the API-29 framework-res.apk (android:lStar attr used by
# androidx.core >= 1.7, @android:color/system_* used by material >= 1.5, ...): build a tiny
# "android" (0x01) package declaring them with their real public IDs taken from android-all's
# android.R, and give it to aapt as a second -I (see tools/FrameworkSupplement.java).
SUP=$TARGET/android-sup; rm -rf "$SUP"; mkdir -p "$SUP"
"$JDK/bin/java" "$BASE/tools/FrameworkSupplement.java" "$AAPT" "$FRAMEWORK_RES" "$ANDROID_ALL" "$SUP/res/values/public.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$SUP/AndroidManifest.xml"
"$AAPT" package -f -x -M "$SUP/AndroidManifest.xml" -S "$SUP/res" -F "$SUP/android-sup.apk"

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

echo "aapt package: app res + $((${#S_ARGS[@]}/2 - 1)) AAR res dirs; extra packages: $EXTRA"
# ResTable warns for every lookup in the supplement ("entry index(..) is beyond type entryCount"): harmless, filtered
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" -I "$SUP/android-sup.apk" \
  "${S_ARGS[@]}" ${A_ARGS[@]+"${A_ARGS[@]}"} \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$APK" 2> >(grep -v -E 'ResourceType W .*(entryCount|entry count)|Package not found for resource #01' >&2)

# --- 3. Robolectric binary-resources config ---------------------------------------------------
APP_PKG=$(tr '\n' ' ' < "$MANIFEST" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "android-res: $(ls "$AARS" | wc -l) AARs, R classes for $APP_PKG + ${#PKGS[@]} library packages"
