#!/usr/bin/env bash
# Android part of the Maven build (see README.md): copies the sources that are in the build, unpacks the AARs
# onto the class path, and makes R and the resources apk with Debian's aapt.
#   android-res.sh <target dir> <project dir> <framework-res.apk>
set -euo pipefail
T=$1; P=$2; FW=$3
APP_PKG=com.dorranor
# Foreign R classes that the app's code reads; aapt has no library that declares them.
EXTRA_PKGS="com.lxj.xpopup com.rnfs com.taobao.weex com.tencent.qcloud.xiaoshipin com.tencent.qcloud.tuikit.tuipusher
  com.example.basecomponent com.reactnative.ivpusic.imagepicker"

# 1. Sources: src/main/java and src/test/java less the files that build/left-out.txt keeps out of the build.
rm -rf "$T/app-src" "$T/app-test-src"; mkdir -p "$T/app-src" "$T/app-test-src"
grep -v '^\s*\(#\|$\)' "$P/build/left-out.txt" > "$T/left-out.txt" || true
tar -C "$P/src/main/java" --exclude-from="$T/left-out.txt" -cf - . | tar -C "$T/app-src" -xf -
tar -C "$P/src/test/java" --exclude-from="$T/left-out.txt" -cf - . | tar -C "$T/app-test-src" -xf -

# aapt v1 rejects some aapt2-era forms: rewrite copies of them.
aapt1_compat() {
  local d=$1
  find "$d" -path '*/values*/*.xml' -print0 | xargs -0r sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"\s*/>#<attr name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  find "$d" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -print0 | xargs -0r sed -i -E 's#"@id/#"@+id/#g'
}

rm -rf "$T/classes" "$T/test-classes" "$T/kotlin-classes" "$T/kotlin-test-classes" "$T/merged-assets"  # nothing stale
mkdir -p "$T/classes" "$T/test-classes" "$T/merged-assets"
rm -rf "$T/aar"; mkdir -p "$T/aar"
IFS=: read -r -a MAIN <<< "$(cat "$T/aars-main.txt")"
IFS=: read -r -a ALL <<< "$(cat "$T/aars-test.txt")"
RES_ARGS=(); LIB_PKGS=()
unpack_classes() { # <aar dir> <dest>
  local a=$1 dest=$2 j
  for j in "$a/classes.jar" "$a"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$dest" -x 'META-INF/*' 'module-info.class' || true
    # Kotlin finds top-level functions (lifecycleScope, ViewGroup.children) through these files.
    [ -f "$j" ] && unzip -qqo "$j" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true
  done
}
n=0
for aar in "${MAIN[@]}"; do
  n=$((n + 1)); name=$(basename "$aar" .aar); d=$(printf '%s/aar/%03d-%s' "$T" "$n" "$name")
  if [[ $name == refresh-* ]]; then # SmartRefreshLayout 2.x is built on the support library
    java -cp "$(cat "$T/jetifier-cp.txt")" "$P/tools/Jetify.java" "$aar" "$T/aar/$name-jetified.aar"
    aar=$T/aar/$name-jetified.aar
  fi
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ]; then aapt1_compat "$d/res"; RES_ARGS+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && LIB_PKGS+=("$pkg")
done
for aar in "${ALL[@]}"; do # test-only AARs: classes only
  case ":$(cat "$T/aars-main.txt"):" in *":$aar:"*) continue ;; esac
  d="$T/aar/test-$(basename "$aar" .aar)"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$T/test-classes"
done
rm -f "$T/classes/module-info.class"

# 2. The app's resources, then aapt (the app's -S first: the leftmost wins).
rm -rf "$T/res-app"; cp -r "$P/src/main/res" "$T/res-app"; aapt1_compat "$T/res-app"
[ -d "$P/src/main/assets" ] && cp -r "$P/src/main/assets/." "$T/merged-assets/"
R=$T/generated-sources/r; rm -rf "$R"; mkdir -p "$R"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$P/src/main/AndroidManifest.xml" \
  -S "$T/res-app" "${RES_ARGS[@]}" -A "$T/merged-assets" -I "$FW" -J "$R" -F "$T/resources.ap_"

# 3. Library R classes: each nested class extends the app's, so every package sees the same ids.
APP_R=$R/${APP_PKG//.//}/R.java
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$APP_R"
types=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${LIB_PKGS[@]}" $EXTRA_PKGS | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  f=$R/${pkg//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t { private $t() {} }"; done
    echo "}"; } > "$f"
done
cp "$P/src/main/AndroidManifest.xml" "$T/AndroidManifest.xml"
