#!/usr/bin/env bash
# The build's route register step (run by exec-maven-plugin in process-classes, after javac): does
# what ARouter's arouter-register Gradle plugin does on an Android build. It finds the compiled
# route index classes in <build>/classes and injects their registration into
# LogisticsCenter.loadRouterMap(), so that ARouter.init finds the routes without scanning dex files
# (there are none under Robolectric).
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
OUT=${1:-$ROOT/target}
if [ ! -s "$OUT/arouter-register.cp" ]; then
  mvn -q -f "$ROOT/tools/arouter-register/pom.xml" dependency:build-classpath -Dmdep.outputFile="$OUT/arouter-register.cp" >/dev/null
fi
java -cp "$(cat "$OUT/arouter-register.cp")" "$ROOT/tools/arouter-register/Register.java" "$OUT/classes"
