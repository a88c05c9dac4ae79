#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven resolved, extracts their classes.jar (and libs/*.jar)
# into target/aar-classes (main) and target/aar-test-classes (test-only AARs), and runs aapt v1 once
# over the app's and every library's res/, generating R.java for every package.
# Args: <basedir> <build dir> <framework-res.apk> <app extra packages, colon-separated>
set -euo pipefail
BASE=$1 T=$2 FW=$3 APP_EXTRA=$4
AARS=$T/aar
rm -rf "$AARS" "$T/aar-classes" "$T/aar-test-classes" "$T/generated-sources/r"
mkdir -p "$AARS" "$T/aar-classes" "$T/aar-test-classes" "$T/generated-sources/r"

unpack() {  # <aar> <classes dir>; prints the unpacked dir
  local aar=$1 dest=$2 dir
  dir=$AARS/$(basename "$aar" .aar)
  mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  echo "$dir"
}

res_args=() libs_with_r=()
IFS=: read -r -a main_aars < "$T/aar-main.cp" || true
IFS=: read -r -a test_aars < "$T/aar-test.cp" || true
for aar in "${main_aars[@]}"; do
  dir=$(unpack "$aar" "$T/aar-classes")
  # a library needs an R class if it declares any resource symbol (R.txt non-empty)
  if [ -s "$dir/R.txt" ]; then
    libs_with_r+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)=$dir/R.txt")
  fi
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know the <id name=".."/> shorthand that newer AGP writes, and rejects
    # a format on a framework attr re-declared in a styleable (constraintlayout 2.1.x)
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$dir/res")
  fi
done
for aar in "${test_aars[@]}"; do
  case ":${main_aars[*]}:" in *"$aar"*) continue ;; esac
  unpack "$aar" "$T/aar-test-classes" > /dev/null
done

# aapt v1 cannot resolve forward references (@id/x used before the @+id/x that creates it,
# or declared in another file), which aapt2-era libraries rely on: declare every @+id up front.
res_dirs=("$BASE/src/main/res")
IDS=$T/aapt-ids
mkdir -p "$IDS/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for d in "${res_dirs[@]}" $(printf '%s\n' "${res_args[@]}" | grep -v '^-S$'); do
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$d" --include='*.xml' || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/values/ids.xml"

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  $(printf -- '-S %s ' "${res_dirs[@]}") "${res_args[@]}" -S "$IDS" \
  "${assets[@]}" -I "$FW" \
  --extra-packages "$APP_EXTRA" \
  --output-text-symbols "$T" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# Library R classes: like AGP, each holds only the symbols of the library's own R.txt, with the
# final ids from the app's table (aapt --extra-packages would copy the full table ~30 times).
for lib in "${libs_with_r[@]}"; do
  pkg=${lib%%=*} rtxt=${lib#*=}
  out=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    !(($2 " " $3) in val) { missing++; next }  # symbol of a newer dependency version
    {
      if (!($2 in seen)) { seen[$2] = 1; types[++n] = $2 }
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n"
    }
    END {
      if (missing) printf "note: %d symbols of %s R.txt are not in the app table\n", missing, pkg > "/dev/stderr"
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
      print "}"
    }' "$T/R.txt" "$rtxt" > "$out"
done
echo "aapt: $(find "$T/generated-sources/r" -name R.java | wc -l) R classes, ${#main_aars[@]} main AARs, $((${#res_args[@]} / 2)) library res dirs"
