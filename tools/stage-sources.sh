#!/bin/bash
# stage-sources.sh TOP OUT LIST...
# Links every .java/.kt file under TOP/src/main/java and TOP/stubs into OUT, except the files that the LISTs name
# (paths relative to src/main/java, or starting with stubs/; one a line; # starts a comment). The build compiles OUT,
# so a file comes into the build by leaving the list.
set -euo pipefail
top=$(realpath "$1"); out=$2; shift 2
rm -rf "$out"; mkdir -p "$out"
cat "$@" | sed 's/#.*//;s/[[:space:]]*$//' | grep -v '^$' | LC_ALL=C sort -u > "$out.skip" || true
{ (cd "$top/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||')
  [ -d "$top/stubs" ] && (cd "$top" && find stubs -type f \( -name '*.java' -o -name '*.kt' \)); } \
  | LC_ALL=C sort | LC_ALL=C comm -23 - "$out.skip" > "$out.list"
while read -r f; do
  case $f in stubs/*) src=$top/$f; dst=$out/${f#stubs/} ;; *) src=$top/src/main/java/$f; dst=$out/$f ;; esac
  mkdir -p "$(dirname "$dst")"; ln -s "$src" "$dst"
done < "$out.list"
echo "stage-sources: $(wc -l < "$out.list") files staged, $(wc -l < "$out.skip") left out"
