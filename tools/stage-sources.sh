#!/bin/bash
# stage-sources.sh SRC OUT LIST...
# Links every .java/.kt file under SRC into OUT, except the files that the LISTs name (paths relative
# to SRC, one a line, # starts a comment). The build compiles OUT, so a file comes into the build by
# leaving the list.
set -euo pipefail
src=$(realpath "$1"); out=$2; shift 2
rm -rf "$out"; mkdir -p "$out"
cat "$@" | sed 's/#.*//;s/[[:space:]]*$//' | grep -v '^$' | sort -u > "$out.skip" || true
(cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | LC_ALL=C sort) \
  | LC_ALL=C comm -23 - <(LC_ALL=C sort "$out.skip") > "$out.list"
while read -r f; do
  mkdir -p "$out/$(dirname "$f")"; ln -s "$src/$f" "$out/$f"
done < "$out.list"
echo "stage-sources: $(wc -l < "$out.list") files staged, $(wc -l < "$out.skip") left out"
