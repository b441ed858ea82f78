#!/bin/sh
# Stand-in for the app's backend (not the real service): builds the stand-in alone and starts it.
# Usage: stubs/backend/run.sh [port] [host]    (defaults: 8080 127.0.0.1)
# It compiles only stubs/backend (against the pom's test class path), so it runs whatever state the app's own
# sources are in. Build output goes to $STANDIN_BUILD (default /tmp/standin-build).
set -e
cd "$(dirname "$0")/../.."
OUT="${STANDIN_BUILD:-/tmp/standin-build}"
mkdir -p "$OUT/classes"
mvn -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$OUT/classpath.txt" -DbuildDir="$OUT/maven"
CP="$(cat "$OUT/classpath.txt")"
javac -nowarn -d "$OUT/classes" -cp "$CP" $(find stubs/backend/src/main/java -name '*.java')
exec java -cp "$OUT/classes:$CP" com.selderia.standin.StandInServer "${1:-8080}" "${2:-127.0.0.1}"
