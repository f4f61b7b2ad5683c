#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks the AARs that maven-dependency-plugin copied to <build>/aars and puts their
#     classes.jar (and libs/*.jar) on the class path: unzipped once into <build>/aar-classes,
#     linked into a fresh <build>/classes on every build;
#  2. stages src/main/java less the files listed in build-excludes.txt into <build>/src;
#  3. builds R for the app's package and every other R package the staged sources import,
#     and the resource apk, with aapt against Debian's framework-res.apk; ButterKnife's R2
#     classes that the sources import but don't hold are made from the same ids as constants;
#  4. writes Robolectric's test_config.properties so that tests find the manifest and the apk.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
OUT=${1:-$ROOT/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.gardenor.international

mkdir -p "$OUT/aar" "$OUT/aar-classes" "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools"

# 1. AARs (the pre-androidx ones are rewritten to androidx first)
for aar in "$OUT"/aars/arouter-api-*.aar "$OUT"/aars/ucrop-*.aar; do
  [ -e "$aar" ] || continue
  if [ ! -f "$aar.jetified" ] || [ "$aar" -nt "$aar.jetified" ]; then
    if [ ! -f "$OUT/jetifier.cp" ]; then
      mvn -q -f "$ROOT/tools/jetifier/pom.xml" dependency:build-classpath -Dmdep.outputFile="$OUT/jetifier.cp" >/dev/null
    fi
    java -cp "$(cat "$OUT/jetifier.cp")" "$ROOT/tools/jetifier/Jetify.java" "$aar" "$aar.tmp"
    if [ -f "$aar.tmp" ]; then mv "$aar.tmp" "$aar"; fi  # no output when nothing needed rewriting
    touch "$aar.jetified"
    rm -rf "$OUT/aar/$(basename "$aar" .aar)"
  fi
done
RES_ARGS=()
AAR_PACKAGES=()
for aar in "$OUT"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$OUT/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -s "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/*' -d "$OUT/aar-classes" || [ $? -le 11 ]; }
      # Kotlin finds an AAR's top-level functions (core-ktx extensions ...) through its .kotlin_module
      [ -s "$jar" ] && { unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$OUT/aar-classes" || [ $? -le 11 ]; }
    done
    if [ -d "$dir/res/values" ]; then
      # aapt 1 rejects <id name="x"/> in values
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"\s*/>#<attr name="\1"/>#g' {} +
    fi
    # aapt 1 does not see ids that a layout names before the element that declares them
    ids=$(cat "$dir"/res/layout*/*.xml 2>/dev/null | grep -oE '@\+?id/[A-Za-z0-9_]+' | sed -E 's#@\+?id/##' | sort -u || true)
    if [ -n "$ids" ]; then
      mkdir -p "$dir/res/values"
      { echo '<resources>'; for n in $ids; do echo "<item type=\"id\" name=\"$n\"/>"; done; echo '</resources>'; } > "$dir/res/values/aapt1_layout_ids.xml"
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && AAR_PACKAGES+=("$pkg")
  fi
done

# Every build starts from the AARs' classes alone, so that no class of a file now left out stays.
rm -rf "$OUT/classes" "$OUT/kotlin-classes"
cp -al "$OUT/aar-classes" "$OUT/classes"
mkdir -p "$OUT/kotlin-classes"

# 2. sources
python3 - "$ROOT" "$OUT" <<'PY'
import os, shutil, sys
root, out = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src/main/java')
dst = os.path.join(out, 'src')
excluded = set()
listing = os.path.join(root, 'build-excludes.txt')
if os.path.exists(listing):
    for line in open(listing, encoding='utf-8'):
        line = line.strip()
        if line and not line.startswith('#'):
            excluded.add(line)
wanted = {}
for d, _, files in os.walk(src):
    for f in files:
        p = os.path.relpath(os.path.join(d, f), src)
        if p not in excluded and (f.endswith('.java') or f.endswith('.kt')):
            wanted[p] = os.path.join(d, f)
have = set()
for d, _, files in os.walk(dst):
    for f in files:
        p = os.path.relpath(os.path.join(d, f), dst)
        if p in wanted and os.path.samefile(os.path.join(d, f), wanted[p]):
            have.add(p)
        else:
            os.remove(os.path.join(d, f))
for p, s in wanted.items():
    if p not in have:
        t = os.path.join(dst, p)
        os.makedirs(os.path.dirname(t), exist_ok=True)
        try:
            os.link(s, t)
        except OSError:
            shutil.copy2(s, t)
PY

# 3. R classes and resource apk
SRC_R_PACKAGES=$(grep -rlE '^public final class R ' "$OUT/src" --include=R.java 2>/dev/null \
  | xargs -r grep -h '^package ' | sed -E 's/package ([^;]+);.*/\1/' | sort -u || true)
IMPORTED=$(grep -rhoE '(^import [a-zA-Z0-9_.]+\.R;?$|\b[a-z][a-zA-Z0-9_]*(\.[a-z][a-zA-Z0-9_]*)+\.R\.[a-z]+\.)' "$OUT/src" --include=*.java --include=*.kt \
  | sed -E 's/^import //; s/;$//; s/\.R$//; s/\.R\.[a-z]+\.$//' | sort -u || true)
IMPORTED_R2=$(grep -rhoE '^import [a-zA-Z0-9_.]+\.R2;?$' "$OUT/src" --include=*.java --include=*.kt \
  | sed -E 's/^import //; s/;$//; s/\.R2$//' | sort -u || true)
EXTRA=$( { printf '%s\n' "${AAR_PACKAGES[@]+"${AAR_PACKAGES[@]}"}"; printf '%s\n' $IMPORTED; } | sort -u \
  | grep -v -x -F -e "$APP_PACKAGE" $(for p in $SRC_R_PACKAGES; do printf -- '-e %s ' "$p"; done) | grep . | paste -sd: || true)
rm -rf "$OUT/generated-sources/r" && mkdir -p "$OUT/generated-sources/r"
ASSETS=""; [ -d "$ROOT/src/main/assets" ] && ASSETS="$ROOT/src/main/assets"
aapt package -f -m --auto-add-overlay --non-constant-id \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES_ARGS[@]+"${RES_ARGS[@]}"}" \
  ${ASSETS:+-A "$ASSETS"} \
  -I "$FRAMEWORK" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
APP_R="$OUT/generated-sources/r/${APP_PACKAGE//.//}/R.java"
# The other packages' R classes are the same ids: each is a thin R whose classes extend the app's (one copy of the
# fields for the compilers; ~140 full copies run javac out of memory).
sed -i -E 's/^    public static final class ([a-z_]+) \{/    public static class \1 {/' "$APP_R"
R_CLASSES=$(sed -n -E 's/^    public static class ([a-z_]+) \{.*/\1/p' "$APP_R")
find "$OUT/generated-sources/r" -name R.java ! -path "$APP_R" | while read -r r; do
  pkg=$(sed -n -E 's/^package ([^;]+);.*/\1/p' "$r" | head -1)
  { echo "package $pkg;"; echo "public final class R {"
    for c in $R_CLASSES; do echo "    public static final class $c extends $APP_PACKAGE.R.$c { }"; done; echo "}"; } > "$r"
done
for pkg in $IMPORTED_R2; do
  if ! grep -qx -F "$pkg" <<<"$SRC_R_PACKAGES" || [ ! -f "$OUT/src/${pkg//.//}/R2.java" ]; then
    [ -f "$OUT/src/${pkg//.//}/R2.java" ] && continue
    mkdir -p "$OUT/generated-sources/r/${pkg//.//}"
    sed -E -e "s/^package [^;]+;/package $pkg;/" -e 's/public final class R /public final class R2 /' \
      -e 's/public static int/public static final int/' "$APP_R" > "$OUT/generated-sources/r/${pkg//.//}/R2.java"
  fi
done

# 4. Robolectric's test config
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
