#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs.
#  - extracts every AAR; classes.jar (+ libs/*.jar) of main-scope AARs -> target/classes,
#    of test-only AARs (androidx.test:monitor, ...) -> target/test-classes
#  - compiles app + AAR resources with aapt1 into target/resources.ap_ and generates R.java for
#    the app package and every AAR package (target/generated-sources/r)
#  - writes BuildConfig.java (APPLICATION_ID, DEBUG) beside the app's R.java
#  - writes com/android/tools/test_config.properties for Robolectric
# usage: aar-prep.sh <basedir> <builddir>
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$(mkdir -p "$2" && cd "$2" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
X=$T/aars/x; GEN=$T/generated-sources/r; APPRES=$T/app-res
rm -rf "$X" "$GEN" "$APPRES"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

RES=(); PKGS=()
for f in "$T"/aars/all/*.aar; do
  n=$(basename "$f" .aar); d=$X/$n
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
  if [ -f "$T/aars/main/$n.aar" ]; then out=$T/classes; main=1; else out=$T/test-classes; main=0; fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  if [ $main = 1 ]; then
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    PKGS+=("$(pkg_of "$d/AndroidManifest.xml")")
  fi
done

# aapt1 workarounds, applied to a staged copy of the app resources and to the extracted AAR res dirs:
#  - aapt1 has no 'navigation' resource type -> move res/navigation/*.xml to res/xml, rewrite @navigation/ refs
#  - aapt1 can't forward-reference ids defined later in the same file -> "@id/x" becomes "@+id/x"
#  - aapt1 rejects a format on an android: attr inside <declare-styleable> ("already been defined")
cp -r "$BASE/src/main/res" "$APPRES"
NAVS=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for g in "$APPRES"/navigation/*.xml; do NAVS+=("$(basename "$g" .xml)"); mv "$g" "$APPRES/xml/"; done
  rmdir "$APPRES/navigation"
fi
RESDIRS=("$APPRES"); for r in "$X"/*/res; do [ -d "$r" ] && RESDIRS+=("$r"); done
find "${RESDIRS[@]}" -name '*.xml' -exec sed -i -e 's#@navigation/#@xml/#g' -e 's#"@id/#"@+id/#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +

APP_PKG=$(pkg_of "$MANIFEST")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$APPRES" "${RES[@]}" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" \
  --extra-packages "$EXTRA"
set +x

# give the app R an R.navigation class (aliases of the R.xml ids of the moved nav graphs)
if [ ${#NAVS[@]} -gt 0 ]; then
  R=$GEN/${APP_PKG//.//}/R.java
  {
    echo "    public static final class navigation {"
    for nm in "${NAVS[@]}"; do
      v=$(awk '/public static final class xml/{f=1} f&&/public static final int '"$nm"'=/{sub(/.*=/,"");sub(/;.*/,"");print;exit}' "$R")
      echo "        public static final int $nm=$v;"
    done
    echo "    }"
    echo "}"
  } > "$R.nav"
  sed -i '$ d' "$R"            # drop final closing brace
  cat "$R.nav" >> "$R"; rm "$R.nav"
fi

BC=$GEN/${APP_PKG//.//}/BuildConfig.java
cat > "$BC" <<JAVA
package $APP_PKG;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "$APP_PKG";
}
JAVA

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aar-prep: ${#PKGS[@]} main AARs, ${#RES[@]} -S args, app package $APP_PKG"
