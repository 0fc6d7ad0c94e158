#!/usr/bin/env bash
# Dev helper (needs one `mvn -o compile` run before, for target/aar and target/cp.txt):
# runs aapt and javac over main into target/*-TAG; errors go to target/javac-TAG.log.
cd "$(dirname "$0")/.."
TAG=${1:-dev}
G=target/gen-$TAG; rm -rf "$G" "target/jc-$TAG"; mkdir -p "$G" "target/jc-$TAG"
mapfile -t RES < target/aar/res.txt
aapt package -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${RES[@]}" --custom-package com.jalrevik.RemoveBg_Pro.photoeditorpro \
  --extra-packages "$(cat target/aar/extra.txt)" -J "$G" > "target/javac-$TAG.log" 2>&1 || { cat "target/javac-$TAG.log"; exit 1; }
javac -nowarn -Xmaxerrs 20000 -encoding UTF-8 -proc:none -d "target/jc-$TAG" -cp "target/classes:$(cat target/cp.txt)" \
  $(find src/main/java stubs "$G" -name '*.java') >> "target/javac-$TAG.log" 2>&1
echo "errors: $(grep -c 'error:' "target/javac-$TAG.log")"
