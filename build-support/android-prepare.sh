#!/usr/bin/env bash
# android-prepare.sh BASEDIR BUILDDIR [JAVA_HOME]  -- run by exec-maven-plugin in generate-sources.
#
# Inputs (copied by maven-dependency-plugin in initialize):
#   BUILD/android/aars-main/*.aar        AARs of scope compile+runtime (main code)
#   BUILD/android/aars-all/*.aar         AARs of every scope (main + test, e.g. androidx.test:monitor)
#   BUILD/android/framework/android-all.jar   framework resources for aapt2 link -I
# Outputs:
#   BUILD/classes/**        classes of the main AARs   (classes.jar + libs/*.jar), so javac, kotlinc
#   BUILD/test-classes/**   classes of test-only AARs   and surefire all see them
#   BUILD/android/generated-r/**/R.java   app R (aapt2) + a tiny R per library package
#   BUILD/android/AndroidManifest.xml    app manifest + the AARs' manifest entries (build-support/ManifestMerge.java)
#   BUILD/android/resources.ap_          linked resources: resources.arsc, compiled XML, manifest
#   BUILD/android/test-config/com/android/tools/test_config.properties   read by Robolectric
# Needs: aapt2 (Debian package "aapt"), perl, unzip (falls back to the JDK's jar).
set -euo pipefail
BASE=$(cd "$1" && pwd)
BUILD=$(mkdir -p "$2" && cd "$2" && pwd)
A=$BUILD/android
APP_MANIFEST=$BASE/src/main/AndroidManifest.xml
MANIFEST=$A/AndroidManifest.xml
JBIN=${3:+$3/bin/}
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
FW=$A/framework/android-all.jar

command -v aapt2 >/dev/null || { echo "android-prepare: aapt2 not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-prepare: $FW missing (maven-dependency-plugin copy)" >&2; exit 1; }

# extract ZIP into DIR (unzip if installed, else the JDK's jar), minus jar manifests and module descriptors
UNZIP_BIN=${UNZIP_BIN-$(command -v unzip || true)}
extract() {
  mkdir -p "$2"
  if [ -n "$UNZIP_BIN" ]; then "$UNZIP_BIN" -qqo "$1" -d "$2"; else (cd "$2" && "${JBIN}jar" xf "$1"); fi
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"
}

# ---- 1. explode every AAR; main AAR classes -> classes/, test-only AAR classes -> test-classes/
rm -rf "$A/exploded"; mkdir -p "$A/exploded" "$BUILD/classes" "$BUILD/test-classes"
for aar in "$A"/aars-all/*.aar; do
  n=$(basename "$aar" .aar); d=$A/exploded/$n
  extract "$aar" "$d"
  if [ -f "$A/aars-main/$n.aar" ]; then dest=$BUILD/classes; else dest=$BUILD/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && extract "$j" "$dest"
  done
done

# ---- 2. merged manifest (libraries' providers, activities, permissions, meta-data; ${applicationId})
"${JBIN}java" "$BASE/build-support/ManifestMerge.java" "$APP_MANIFEST" "$MANIFEST" "$A"/exploded/*/AndroidManifest.xml

# ---- 3. compile resources of each AAR with aapt2 (macros expanded: Debian's aapt2 predates <macro>)
rm -rf "$A/res-work" "$A/flat"; mkdir -p "$A/res-work" "$A/flat"
LINK=()
for d in "$A"/exploded/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$A/res-work/$n"
  LINK+=(-R "$A/flat/$n.zip")
done
perl - "$A/res-work" <<'PERL'
use strict; use File::Find;
my $root = shift; my (%m, @files);
find(sub { push @files, $File::Find::name if -f && /\.xml$/ }, $root);
for my $f (@files) {                       # collect <macro name="x">body</macro>
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h;
  $m{$1} = $2 while $s =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/g;
}
exit 0 unless %m;
for my $f (@files) {                       # drop the definitions, inline @macro/x references
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h;
  next unless $s =~ /<macro|\@macro\//;
  $s =~ s/[ \t]*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>[ \t]*\r?\n?//g;
  1 while $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f\n"/e;
  open $h, '>', $f or die; print $h $s; close $h;
}
PERL
# Debian's aapt2 crashes on androidx.media's one framework drawable reference (a notification
# layout that the app never shows) once the app has resources of its own: that attribute is left out
find "$A/res-work" -name 'notification_media_cancel_action.xml' \
  -exec perl -pi -e 's/android:src="\@android:drawable\/ic_menu_close_clear_cancel"//' {} +
for w in "$A"/res-work/*/; do
  aapt2 compile --dir "$w" -o "$A/flat/$(basename "$w").zip"
done
aapt2 compile --dir "$RES" -o "$A/flat/app.zip"

# ---- 4. link: libraries as overlays (alphabetical), the app last so it overrides them
GEN=$A/generated-r; rm -rf "$GEN"; mkdir -p "$GEN"
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS+=(-A "$ASSETS")
for d in "$A"/exploded/*/assets; do [ -d "$d" ] && ASSET_ARGS+=(-A "$d"); done
if ! aapt2 link -I "$FW" --manifest "$MANIFEST" --auto-add-overlay \
       "${LINK[@]}" -R "$A/flat/app.zip" "${ASSET_ARGS[@]}" \
       --java "$GEN" --output-text-symbols "$A/R.txt" -o "$A/resources.ap_" > "$A/aapt2-link.log" 2>&1; then
  cat "$A/aapt2-link.log" >&2; echo "android-prepare: aapt2 link failed" >&2; exit 1
fi
grep -v "chunk type" "$A/aapt2-link.log" || true   # aapt2 2.19 warns about newer chunks in android-all-14

# ---- 5. R classes. App R from aapt2 (inner classes made non-final); each library package gets
#         'class attr extends <app>.R.attr {}' etc.: the JVM resolves library getstatic through the
#         superclass, so one R holds all IDs (what --extra-packages would copy once per package).
APP_PKG=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$MANIFEST")
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
TYPES=$(perl -ne 'print "$1\n" if /^\s*public static class (\w+)/' "$APP_R")
declare -A SEEN=(["$APP_PKG"]=1)
for d in "$A"/exploded/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")
  [ -n "$pkg" ] && [ -z "${SEEN[$pkg]:-}" ] || continue; SEEN[$pkg]=1
  out=$GEN/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo; echo "public final class R {"; echo "  private R() {}"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t { private $t() {} }"; done
    echo "}"; } > "$out"
done

# the meeting SDK's UI code reads its resources through us.zoom.videomeetings.R: made the same way
for pkg in us.zoom.videomeetings; do
  out=$GEN/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo; echo "public final class R {"; echo "  private R() {}"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t { private $t() {} }"; done
    echo "}"; } > "$out"
done

# ---- 6. Robolectric's build-system API (read from the test class path by RobolectricTestRunner)
mkdir -p "$A/test-config/com/android/tools"
cat > "$A/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prepare: $(ls "$A"/aars-all | wc -l) AARs, $(( ${#LINK[@]} / 2 )) with resources, R for $APP_PKG + $(( ${#SEEN[@]} - 1 )) library packages"
