#!/usr/bin/env bash
# Android resource step for a plain-Maven build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in phase generate-sources, after dependency:build-classpath
# wrote the resolved AAR files (Maven order) to target/aar/main.txt and target/aar/test.txt.
#
#  1. unpacks each AAR under target/aar/x/ and puts its classes.jar (+ libs/*.jar) on the
#     class path by extracting it into target/classes (main) or target/test-classes (test-only);
#  2. copies app + library res/ and rewrites the few aapt2-only constructs aapt 1 rejects;
#  3. runs Debian's aapt: R.java for the app package and for every library package (same ids,
#     so library code finds its R fields), plus a resource apk for Robolectric;
#  4. writes com/android/tools/test_config.properties (read by Robolectric's
#     DefaultManifestFactory) onto the test class path.
# Needs: aapt, /usr/share/android-framework-res/framework-res.apk (apt-get install -y aapt
# android-framework-res), perl (Debian's perl-base), unzip (else the JDK's jar tool), sed, find.
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-35}

command -v "$AAPT" >/dev/null 2>&1 || {
  echo "android-res.sh: '$AAPT' not found; install it: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || {
  echo "android-res.sh: $FRAMEWORK_RES missing; install it: apt-get install -y android-framework-res" >&2; exit 1; }

AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/aapt
OUT=$TARGET/android
CFG=$TARGET/test-classes/com/android/tools/test_config.properties
mkdir -p "$AAR_DIR/x" "$OUT" "$TARGET/classes" "$TARGET/test-classes"

# public attr names of the framework aapt compiles against (API 29)
FW_ATTRS=$AAR_DIR/framework-attrs.txt
if [ ! -s "$FW_ATTRS" ] || [ "$FRAMEWORK_RES" -nt "$FW_ATTRS" ]; then
  "$AAPT" dump resources "$FRAMEWORK_RES" |
    sed -n 's/.*spec resource 0x0101.... android:attr\/\([^:]*\):.*/\1/p' | sort -u > "$FW_ATTRS"
fi

# ---- up to date? (inputs: AAR lists, app res/assets/manifest, this script) -------------------
STAMP=$OUT/.stamp
LISTS=$(cat "$AAR_DIR/main.txt" "$AAR_DIR/test.txt" 2>/dev/null || true)
if [ -f "$STAMP" ] && [ -f "$CFG" ] && [ -d "$GEN" ] && [ "$LISTS" = "$(cat "$OUT/lists" 2>/dev/null)" ] &&
   [ -z "$(find "$APP_RES" "$MANIFEST" "$0" "$(dirname "$0")/aapt1-compat.pl" $( [ -d "$APP_ASSETS" ] && echo "$APP_ASSETS") -newer "$STAMP" 2>/dev/null | head -n1)" ]; then
  exit 0
fi

extract() { # zip dest
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

# aapt 1 (Debian's, from Android 10) predates syntax that aapt2 and newer platforms allow in
# AARs (and in apps built with AGP); aapt1-compat.pl rewrites copies of res/ folders:
# <macro> inlined, <id name=x/> -> <item type="id">, forward "@id/x" -> "@+id/x",
# fraction <dimen>s, format= dropped on framework attrs in declare-styleables, framework attrs
# newer than API 29 (android:lStar) replaced by a local stand-in attr "android_X" (so that
# R.styleable.Foo_android_X still exists) or dropped, -v30+ folders dropped.
sanitize_res() {
  [ -d "$1" ] || return 0
  perl "$(dirname "$0")/aapt1-compat.pl" "$1" "$FW_ATTRS"
}

# aapt 1 accepts <public type="id" .../> only for ids defined in values (not for ids that exist
# only as @+id/ in layouts): define every pinned id that values/ do not define yet.
define_pinned_ids() {
  local res=$1 pub=$1/values/public.xml names
  [ -f "$pub" ] || return 0
  names=$(grep -o '<public[^>]*type="id"[^>]*>' "$pub" | sed -n 's/.*name="\([^"]*\)".*/\1/p' | sort -u || true)
  [ -n "$names" ] || return 0
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    for n in $names; do
      grep -q -E "<item[^>]*type=\"id\"[^>]*name=\"$n\"|<item[^>]*name=\"$n\"[^>]*type=\"id\"" "$res"/values/*.xml ||
        echo "    <item type=\"id\" name=\"$n\"/>"
    done
    echo '</resources>'
  } > "$res/values/zz_pinned_ids.xml"
}

unpack_aar() { # aar -> prints folder (cached while the .aar is unchanged)
  local aar=$1 dir
  dir=$AAR_DIR/x/$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; extract "$aar" "$dir"; sanitize_res "$dir/res"; touch "$dir/.done"
  fi
  printf '%s\n' "$dir"
}

add_classes() { # aardir classesdir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && extract "$j" "$2"
  done
  return 0
}

read_list() { # ':'-separated list written by dependency:build-classpath
  [ -s "$1" ] || return 0
  tr ':' '\n' < "$1" | grep -v '^$' || true
}

# a changed dependency list leaves old library classes behind: start the class folders afresh
if [ -f "$OUT/lists" ] && [ "$LISTS" != "$(cat "$OUT/lists")" ]; then
  rm -rf "$TARGET/classes" "$TARGET/test-classes" "$AAR_DIR/x" "$OUT/classes.lists"
  mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$AAR_DIR/x"
fi

# ---- app manifest and res: sanitized copies ------------------------------------------------
# AGP-era manifests may lack package= (namespace lives in build.gradle) and <uses-sdk>:
# aapt 1 needs the package, Robolectric reads targetSdkVersion from the text manifest.
APP_MANIFEST=$OUT/AndroidManifest.xml
cp "$MANIFEST" "$APP_MANIFEST"
perl "$(dirname "$0")/aapt1-compat.pl" "$APP_MANIFEST" "$FW_ATTRS"
APP_PACKAGE="$APP_PACKAGE" MIN_SDK="$MIN_SDK" TARGET_SDK="$TARGET_SDK" perl -0pi -e '
  s/<manifest\b(?![^>]*\bpackage=)/<manifest package="$ENV{APP_PACKAGE}"/;
  s#(<manifest\b[^>]*>)#$1\n    <uses-sdk android:minSdkVersion="$ENV{MIN_SDK}" android:targetSdkVersion="$ENV{TARGET_SDK}" />#
    unless /<uses-sdk\b/;' "$APP_MANIFEST"

rm -rf "$OUT/res"; cp -r "$APP_RES" "$OUT/res"
sanitize_res "$OUT/res"
# the R$*.java files record the app's ids: pin each name that res/ defines (values/public.xml)
python3 - "$BASEDIR/src/main/java/${APP_PACKAGE//.//}" "$OUT/res" <<'PY'
import glob, os, re, sys
rdir, res = sys.argv[1], sys.argv[2]
defined = {}
for f in glob.glob(res + '/*/*'):
    kind = os.path.basename(os.path.dirname(f)).split('-')[0]
    text = open(f, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
    if kind == 'values':
        for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*\bname="[^"]+"[^>]*)>', text):
            t = re.search(r'\btype="([^"]+)"', attrs)
            t = t.group(1) if tag == 'item' and t else {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            defined.setdefault(t, {})[re.search(r'\bname="([^"]+)"', attrs).group(1).replace('.', '_')] = re.search(r'\bname="([^"]+)"', attrs).group(1)
    else:
        name = os.path.basename(f).split('.')[0]
        defined.setdefault(kind, {})[name] = name
    for i in re.findall(r'@\+id/(\w+)', text):
        defined.setdefault('id', {})[i] = i
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for rf in sorted(glob.glob(rdir + '/R$*.java')):
    t = rf.split('$')[1][:-5]
    for name, val in re.findall(r'public static int (\w+)=(0x[0-9a-f]+);', open(rf).read()):
        if name in defined.get(t, {}):
            out.append('    <public type="%s" name="%s" id="%s"/>' % (t, defined[t][name], val))
open(res + '/values/public.xml', 'w').write('\n'.join(out + ['</resources>', '']))
PY
define_pinned_ids "$OUT/res"

# ---- libraries ----------------------------------------------------------------------------
S_ARGS=(-S "$OUT/res")   # first -S wins; Maven order puts dependents before their dependencies
PKGS=()
# library classes are extracted again only when the dependency lists change
CLASSES_DONE=$OUT/classes.lists
NEED_CLASSES=1
if [ -f "$CLASSES_DONE" ] && [ "$LISTS" = "$(cat "$CLASSES_DONE")" ]; then NEED_CLASSES=; fi
while read -r aar; do
  d=$(unpack_aar "$aar")
  if [ -n "$NEED_CLASSES" ]; then add_classes "$d" "$TARGET/classes"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then PKGS+=("$pkg"); fi
  fi
done < <(read_list "$AAR_DIR/main.txt")
PKGS+=(${EXTRA_R_PACKAGES:-})   # packages of the app's own code that read R (com.brivatec.gremorelib)

while read -r aar; do   # test-only AARs (androidx.test:monitor ...): code only
  d=$(unpack_aar "$aar")
  if [ -n "$NEED_CLASSES" ]; then add_classes "$d" "$TARGET/test-classes"; fi
done < <(read_list "$AAR_DIR/test.txt")
printf '%s' "$LISTS" > "$CLASSES_DONE"

ASSETS=()
if [ -d "$APP_ASSETS" ]; then ASSETS=(-A "$APP_ASSETS"); fi

# ---- aapt ---------------------------------------------------------------------------------
rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=()   # AAPT_EXTRA_PACKAGES=1: let aapt write the library R classes (same result, slower)
if [ -n "${AAPT_EXTRA_PACKAGES:-}" ] && [ ${#PKGS[@]} -gt 0 ]; then
  EXTRA=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)")
fi
if [ -n "${VERBOSE:-}" ]; then set -x; fi
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$APP_MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${S_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" ${EXTRA[@]+"${EXTRA[@]}"} \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null
# aapt documents every styleable in javadoc (~2 MB per R.java): drop the comments.
APP_R=$GEN/${APP_PACKAGE//.//}/R.java
find "$GEN" -name R.java -print0 | xargs -0 -r perl -0pi -e 's{/\*\*.*?\*/}{}gs'
# One R class per library package, with the app's ids (what aapt --extra-packages would
# write, byte for byte but the package line; copying is much faster than aapt doing it).
for pkg in $(printf '%s\n' ${PKGS[@]+"${PKGS[@]}"} | sort -u); do
  [ -f "$GEN/${pkg//.//}/R.java" ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  sed "s/^package ${APP_PACKAGE//./\\.};/package $pkg;/" "$APP_R" > "$GEN/${pkg//.//}/R.java"
done

# ---- Robolectric build-system API (keys read by Robolectric 4.18.1 DefaultManifestFactory) ----
mkdir -p "$(dirname "$CFG")"
cat > "$CFG" <<PROPS
android_merged_manifest=$APP_MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS

printf '%s' "$LISTS" > "$OUT/lists"
touch "$STAMP"
