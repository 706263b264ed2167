#!/usr/bin/env bash
# Runs before compilation (pom.xml, exec-maven-plugin):
# 1. unpacks the AARs that maven-dependency-plugin copied into target/aar/{main,test}: their classes go to
#    target/classes (test-only ones to target/test-classes), their resources are kept for aapt;
# 2. rewrites what Debian's aapt (v1, API 29 framework) can't read in those AAR resources;
# 3. builds target/resources.ap_ (Robolectric reads it) and compiles the R classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=gzry.qxxt.tpxtl
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes"

unpack() { # aar, classes dir
    local name dir
    name=$(basename "$1" .aar)
    dir=$T/aar/x/$name
    if [ ! -d "$dir" ]; then
        unzip -qo "$1" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
        done
        rewrite_res "$dir"
    fi
}

rewrite_res() { # unpacked aar dir
    local res=$1/res
    [ -d "$res" ] || return 0
    # resource dirs for API levels above the framework's 29
    find "$res" -maxdepth 1 -type d -regex '.*-v\([3-9][0-9]\|[1-9][0-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$res" -path '*/values*/*.xml' -exec perl -0pi -e '
        s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
        s#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
        s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g;
        s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g;
        s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
    ' {} +
    find "$res" -type f -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
}

for aar in "$T"/aar/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar/test/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

# resources: skipped when nothing changed since the last run
stamp=$T/resources.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$T/aar/main" -newer "$stamp" -print -quit)" ]; then
    exit 0
fi
res_args=(-S src/main/res)
packages=()
for aar in "$T"/aar/main/*.aar; do
    dir=$T/aar/x/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
rm -rf "$T/gen"
mkdir -p "$T/gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${res_args[@]}" -J "$T/gen" --custom-package "$APP_PACKAGE" --extra-packages "$extra" \
    -F "$T/resources.ap_"
javac -nowarn -d "$T/classes" $(find "$T/gen" -name R.java)
touch "$stamp"
