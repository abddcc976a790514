#!/usr/bin/env bash
# Gap report for the real code: compile src/main/java (+ the aapt-generated R classes) against the full
# class path with plain javac, no annotation processing, every error kept.
#   -> target/javac-errors.txt (raw javac output) and target/missing-symbols.txt (unique missing packages/classes/members/resources)
# stubs/java is compiled with it; the exclude list in pom.xml is ignored.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/real-classes
mvn -B -q generate-sources                      # AARs unpacked, AAR classes in target/classes, R generated
mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath \
    -DincludeScope=compile -DexcludeTypes=aar -Dmdep.outputFile="$PWD/target/compile-classpath.txt"
{ find src/main/java stubs/java -name "*.java" ; find target/generated-sources/r -name '*.java'; } > target/real-sources.txt
mkdir -p target/real-classes
set +e
javac --release 17 -proc:none -encoding UTF-8 -nowarn -Xmaxerrs 100000 -Xmaxwarns 0 -d target/real-classes \
      -cp "target/classes:$(cat target/compile-classpath.txt)" @target/real-sources.txt > target/javac-errors.txt 2>&1
rc=$?
set -e
python3 tools/missing-symbols.py target/javac-errors.txt src/main/java/ > target/missing-symbols.txt
echo "javac exit $rc; $(grep -c ": error:" target/javac-errors.txt || true) errors -> target/javac-errors.txt; summary -> target/missing-symbols.txt"
