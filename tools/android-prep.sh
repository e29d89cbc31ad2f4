#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied
# every AAR of the dependency graph to target/aars/<artifactId>.aar:
#  0. unzips each AAR to target/aars/<artifactId>/;
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, so javac,
#     surefire and Robolectric see them (Maven puts no AAR on a class path);
#  2. generates R.java (app + every AAR package with resources) and the compiled
#     resource package target/resources.ap_ with Debian's aapt (v1);
#  3. writes Robolectric's test_config.properties (binary resources mode).
# Usage: tools/android-prep.sh <project basedir> [build dir]
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T="${2:-$BASE/target}"; mkdir -p "$T"; T=$(cd "$T" && pwd)
MANIFEST="$BASE/src/main/AndroidManifest.xml"
GEN="$T/generated-sources/r"
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$GEN" "$T/test-classes/com/android/tools"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes"
# Jetify AARs still compiled against the old support library (e.g. SmartRefreshLayout on Central)
J_ARGS=()
for a in "$T"/aars/*.aar; do
  [ -f "$a.jetified" ] && [ "$a.jetified" -nt "$a" ] && continue
  unzip -p "$a" classes.jar > "$T/.probe.jar" 2>/dev/null || true
  (unzip -p "$T/.probe.jar" 2>/dev/null || true) > "$T/.probe.bin"
  n=$(grep -ac 'android/support/' "$T/.probe.bin" || true); x=$(grep -ac 'androidx/' "$T/.probe.bin" || true)
  # only libraries built purely against the support library (no androidx refs at all)
  if [ "${n:-0}" -gt 0 ] && [ "${x:-0}" -eq 0 ]; then
    J_ARGS+=("$a" "$a.jetified.tmp")
  fi
done
rm -f "$T/.probe.jar" "$T/.probe.bin"
if [ ${#J_ARGS[@]} -gt 0 ]; then
  JCP="$T/jetifier.classpath"
  [ -f "$JCP" ] || mvn -q -B -f "$BASE/tools/jetifier/pom.xml" \
      org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath -Dmdep.outputFile="$JCP"
  java -cp "$(cat "$JCP")" "$BASE/tools/jetifier/Jetify.java" "${J_ARGS[@]}"
  for ((i=0; i<${#J_ARGS[@]}; i+=2)); do
    mv "${J_ARGS[i+1]}" "${J_ARGS[i]}"; touch "${J_ARGS[i]}.jetified"; echo "jetified ${J_ARGS[i]##*/}"
  done
fi
for a in "$T"/aars/*.aar; do
  [ -f "$a" ] || continue
  d="${a%.aar}"
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # aapt2-only syntax in AAR resources -> aapt v1 syntax
    [ -d "$d/res" ] && python3 "$BASE/tools/aar-res-fix.py" "$d/res"
    touch "$d"
  fi
done
STAMP="$T/aars/.classes-unzipped"
# (an AAR folder is touched when (re)unpacked, so a newly added AAR's classes come in too)
if [ ! -f "$STAMP" ] || [ -n "$(find "$T/aars" -mindepth 1 -maxdepth 1 -type d -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  for j in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
  done
  touch "$STAMP"
fi

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
# library resources: every unpacked AAR with a non-empty res/ dir
for d in "$T"/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
# R classes that the app's own code imports under other packages
PKGS+=(com.github.jalvitra.klinechart com.telbetra.common com.fenlezo.androidapp)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: R for $APP_PKG + ${#PKGS[@]} library packages -> $GEN ; apk -> $T/resources.ap_"
