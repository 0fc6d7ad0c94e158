#!/usr/bin/env bash
# dev helper: compile main with javac, errors to target/javac.log
cd "$(dirname "$0")/.."
mkdir -p target/jc
javac -nowarn -Xmaxerrs 20000 -encoding UTF-8 -proc:none -d target/jc -cp "target/classes:$(cat target/cp.txt)" $(find src/main/java stubs target/generated-sources/aapt -name '*.java' 2>/dev/null) > target/javac.log 2>&1
grep -c 'error:' target/javac.log
