#!/bin/bash
# check.sh [PATH-PREFIX...]
# A quick compile beside the Maven build, for work in progress: Kotlin (kotlinc) and then Java (javac)
# each run even when the other fails, into a folder of its own, so several checks can run at once.
# Lists the errors of the files under the given prefixes (all files without one), then a count per file.
# Compiles the whole tree but tools/left-out.txt; CHECK_LIST=file names other files to leave out.
# Needs one `mvn -q generate-sources` first (AARs, classpath).
set -uo pipefail
top=$(cd "$(dirname "$0")/.." && pwd); m2=${M2:-$HOME/.m2/repository}
out=$(mktemp -d /tmp/check.XXXX); trap '[ -n "${CHECK_KEEP:-}" ] || rm -rf "$out"' EXIT
[ -s "$top/target/cp.txt" ] || (cd "$top" && mvn -o -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null)
cp=$(tr ':' '\n' < "$top/target/cp.txt" | grep -v '\.aar$' | paste -sd:)
cp="$cp:$(ls "$top"/target/aars/*/classes.jar "$top"/target/aars/*/libs/*.jar 2>/dev/null | paste -sd:)"
# at most CHECK_SLOTS checks at once: kotlinc needs a few GB
for i in $(seq 1 ${CHECK_SLOTS:-3}); do exec 9>/tmp/check.lock.$i; flock -n 9 && break; exec 9>&-; done
[ -e /proc/self/fd/9 ] || { exec 9>/tmp/check.lock.$(( RANDOM % ${CHECK_SLOTS:-3} + 1 )); flock 9; }
bash "$top/tools/stage-sources.sh" "$top" "$out/src" "${CHECK_LIST:-$top/tools/left-out.txt}" >/dev/null
bash "$top/tools/aapt-package.sh" "$top/src/main/AndroidManifest.xml" "$top/src/main/res" "$top/target/aars" "$out/r" \
  "$out/res.ap_" "$out/cfg" com.zenneto.nammametro com.renvalio.compare > "$out/aapt.log" 2>&1 || { grep -v '^nothing matches' "$out/aapt.log"; }
k=$m2/org/jetbrains/kotlin; kcp=$k/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar:$k/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar:$k/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar:$k/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$k/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar:$m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$m2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$(ls $m2/org/jetbrains/annotations/*/annotations-*.jar | head -1)
mkdir -p "$out/classes"
java -Xmx5g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -jvm-target 17 -no-stdlib -no-reflect -nowarn \
  -Xplugin="$top/target/kotlin-plugins/kotlin-parcelize-compiler.jar" -cp "$cp" -d "$out/classes" \
  "$out/src" "$out/r" > "$out/kotlin.log" 2>&1
find "$out/src" "$out/r" -name '*.java' > "$out/java.txt"
javac -J-Xmx3g -d "$out/classes" -cp "$out/classes:$cp" -encoding UTF-8 -nowarn -Xmaxerrs 100000 -proc:full \
  -processorpath "$m2/org/projectlombok/lombok/1.18.36/lombok-1.18.36.jar" @"$out/java.txt" > "$out/java.log" 2>&1
# one line an error: path:line: message
{ grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error:' "$out/kotlin.log"; grep -E '^/.*\.java:[0-9]+: error:' "$out/java.log"; } \
  | sed -e "s|^$out/src/||" -e "s|^$top/||" > "$out/errors.raw"
while IFS= read -r line; do p=${line%%:*}   # a stub's error gets its stubs/ path back
  [ -e "$top/src/main/java/$p" ] || [ ! -e "$top/stubs/$p" ] || line="stubs/$line"; echo "$line"
done < "$out/errors.raw" > "$out/errors"
grep -A12 -E 'exception:|^error:' "$out/kotlin.log" | grep -E 'exception:|^error:|File being compiled|\.kt' | head -12
if [ $# -gt 0 ]; then pat=$(printf '^%s|' "$@"); grep -E "${pat%|}" "$out/errors"; else cat "$out/errors"; fi > "$out/shown"
cat "$out/shown"
echo "--- errors per file"; cut -d: -f1 "$out/shown" | sort | uniq -c | sort -rn | head -40
echo "--- total: $(wc -l < "$out/shown") shown, $(grep -c '\.kt:' "$out/errors") Kotlin and $(grep -c '\.java:' "$out/errors") Java in all"
