#!/bin/bash
# Runs at generate-sources (from pom.xml, maven-antrun-plugin):
#  1. gathers the sources that are built: src/main/java less the files that tools/build-excludes.txt
#     names (the files that don't compile yet, grouped by why they are left out), into target/src-main;
#  2. unzips every AAR that maven-dependency-plugin put in target/aar-files/{main,test} into
#     target/aar/<group.artifact>/ (resp. target/aar-test/), and its classes.jar + libs/*.jar into
#     target/classes (resp. target/test-classes), so javac, kotlinc and surefire see them;
#  3. generates R.java (app, the extra packages and every AAR package that has resources) into
#     target/generated-sources/r and the resource apk target/resources.ap_ with Debian's aapt,
#     against the framework resources in $ANDROID_FRAMEWORK_RES (android-all 14 jar).
# usage: tools/android-prep.sh <project basedir> <app package> <extra R packages, colon separated>
set -euo pipefail
cd "$1"; APP_PKG="$2"; EXTRA_APP="${3:-}"
FW=${ANDROID_FRAMEWORK_RES:?set ANDROID_FRAMEWORK_RES to a framework resource apk/jar (pom.xml passes android-all 14)}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt unzip" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing" >&2; exit 1; }

SRC=target/src-main
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r src/main/java/. "$SRC"/
{ grep -v -e '^[[:space:]]*#' -e '^[[:space:]]*$' tools/build-excludes.txt || true; } | while read -r f; do
  if [ -e "$SRC/$f" ]; then rm -f "$SRC/$f"; else echo "build-excludes.txt: no such file $f" >&2; exit 1; fi
done

# vico compose and compose-m3 import compose-bom 2024.06.00, which is not served, so Maven cannot read them
# as dependencies; dependency:get without transitives fetches them, and they join the main AARs here
for a in compose compose-m3; do
  f="$M2_REPO/com/patrykandpatrick/vico/$a/1.15.0/$a-1.15.0.aar"
  [ -f "$f" ] || (cd /tmp && "$MVN" -q -B -U dependency:get -Dartifact=com.patrykandpatrick.vico:$a:1.15.0:aar -Dtransitive=false)
  cp "$f" target/aar-files/main/com.patrykandpatrick.vico.$a.aar
done

explode() { # <dir of .aar files> <where to unpack AARs> <class output dir> [dir of AARs to skip]
  local src=$1 dst=$2 out=$3 skip=${4:-/nonexistent}
  rm -rf "$dst"; mkdir -p "$dst" "$out"
  shopt -s nullglob
  for f in "$src"/*.aar; do
    if [ -e "$skip/$(basename "$f")" ]; then continue; fi   # the test copy holds the main AARs too
    local d="$dst/$(basename "$f" .aar)"
    unzip -qq -o "$f" -x 'jni/*' '*.so' lint.jar annotations.zip -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' '*.kotlin_module' -d "$out"
        # a kotlin_module file is named after its Gradle module (compose_release, ...), which several AARs share: keep each under its AAR's name
        for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do mkdir -p "$out/META-INF"; unzip -p "$j" "$m" > "$out/META-INF/$(basename "$d").$(basename "$m")"; done
      fi
    done
    if [ -d "$d/res" ]; then python3 tools/aar-res-fix.py "$d/res"; fi
  done
}
rm -rf target/classes target/test-classes   # no class of an earlier build may stand in for a left-out source
explode target/aar-files/main target/aar target/classes
explode target/aar-files/test target/aar-test target/test-classes target/aar-files/main

GEN=target/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
S=(-S src/main/res)
PKGS=()
if [ -n "$EXTRA_APP" ]; then IFS=: read -r -a PKGS <<< "$EXTRA_APP"; fi
for d in target/aar/*/ target/aar-test/*/; do
  [ -d "$d" ] || continue
  [ -d "$d/res" ] && S+=(-S "$d/res")
  # a library needs its R class only if it has resources (R.txt not empty)
  if [ -s "$d/R.txt" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKGS+=("$p"); fi
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# assets: the app's and each AAR's (threetenabp's time-zone data among them), merged as the AAR merge would
rm -rf target/merged-assets; mkdir -p target/merged-assets
for a in src/main/assets target/aar/*/assets; do if [ -d "$a" ]; then cp -r "$a"/. target/merged-assets/; fi; done
A=(-A target/merged-assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" -I "$FW" \
  -J "$GEN" --custom-package "$APP_PKG" --extra-packages "$EXTRA" -F target/resources.ap_
echo "android-prep: $(find "$SRC" -type f | wc -l) sources built; $(ls target/aar | wc -l) main + $(ls target/aar-test | wc -l) test AARs; R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) packages"
