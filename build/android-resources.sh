#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
# Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}, puts their classes
# on the class paths, compiles src/main/res with the libraries' res into target/resources.ap_ with
# Debian's aapt, writes the libraries' R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf "$T/aar/unpacked" "$T/aar/res" "$T/aar/assets" "$GEN"
mkdir -p "$T/aar/unpacked" "$T/aar/res" "$T/aar/assets" "$T/aar/ids/values" "$GEN" \
  "$T/classes" "$T/test-classes/com/android/tools"

res_args=() packages=(androidx.loader)
for aar in "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/unpacked/$name
  unzip -qo "$aar" -d "$dir"
  # Test-only AARs (androidx.test:monitor) go to the test class path, the others to both.
  out=$T/classes
  [ -f "$T/aar/main/$name.aar" ] || out=$T/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/aar/assets/"
  if [ -n "$(find "$dir/res" -name '*.xml' 2>/dev/null | head -1)" ] && [ "$out" = "$T/classes" ]; then
    cp -r "$dir/res" "$T/aar/res/$name"
    res_args+=(-S "$T/aar/res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# What aapt1 rejects in the libraries' res: a format on an android: attr inside a styleable, and
# the <id name="x"/> shorthand.
find "$T/aar/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
  -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +

# Every @+id name, declared up front, so that @id/x may come before its @+id/x.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "$T/aar/res" | sed 's#@+id/##' | sort -u |
    sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$T/aar/ids/values/generated_ids.xml"

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" -S "$T/aar/ids" \
  -A "$T/aar/assets" -F "$T/resources.ap_" -J "$GEN" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

# The committed R.java is compiled, not aapt's: each resource it names and the app defines must
# carry the same number in both (res/values/public.xml pins them).
APP_R=$GEN/com/example/prueva_sos/R.java
fields() { tr -d '\r' < "$1" | awk 'function num(v,  i, n) { if (v !~ /^0x/) return v + 0
    n = 0; for (i = 3; i <= length(v); i++) n = n * 16 + index("0123456789abcdef", substr(v, i, 1)) - 1
    return n }
  /class [a-z]+ *\{/ { t = $0; sub(/.*class /, "", t); sub(/ .*/, "", t) }
  /static (final )?int [A-Za-z0-9_]+ *= *[0-9x]/ { n = $0; sub(/.*int /, "", n); v = n
    sub(/ *=.*/, "", n); sub(/.*= */, "", v); sub(/;.*/, "", v); printf "%s.%s %d\n", t, n, num(v) }' | LC_ALL=C sort; }
mismatch=$(LC_ALL=C join <(fields src/main/java/com/example/prueva_sos/R.java) <(fields "$APP_R") | awk '$2 != $3')
rm "$APP_R"
if [ -n "$mismatch" ]; then
  echo "Resource ids differ from R.java (name, R.java, aapt):" >&2
  echo "$mismatch" >&2
  exit 1
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.example.prueva_sos
EOF
