#!/usr/bin/env bash
# Run by pom.xml after copy-dependencies: puts the classes of each AAR in target/aar into
# target/classes, links all resources into target/resources.ap_ for Robolectric, and compiles R.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf res r && mkdir -p res r classes
for aar in aar/*.aar; do
    name=aar/$(basename "$aar" .aar)
    rm -rf "$name" && unzip -q "$aar" -d "$name"
    [ -f "$name/classes.jar" ] && unzip -qo "$name/classes.jar" -d classes
    [ -d "$name/res" ] && aapt2 compile --dir "$name/res" -o "res/$(basename "$name").zip"
done
aapt2 compile --dir ../src/main/res -o app.zip
aapt2 link -o resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
    --manifest ../src/main/AndroidManifest.xml --auto-add-overlay --java r \
    --extra-packages androidx.fragment:androidx.core:androidx.activity:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate \
    res/*.zip app.zip
javac -d classes $(find r -name '*.java')
