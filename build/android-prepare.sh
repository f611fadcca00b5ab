#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and makes R and the resource package with aapt.
# Arguments: the project folder and the build folder (Maven's build directory).
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"
res_args=(); pkgs=()
for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
for aar in "$out"/aars/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  dest="$out/classes"
  case "$pkg" in androidx.test*) dest="$out/test-classes" ;; esac
  if [ ! -e "$aar/.unzipped" ]; then
    for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
    touch "$aar/.unzipped"
  fi
  case "$pkg" in androidx.test*) continue ;; esac
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res"); pkgs+=("$pkg")
  fi
done
mkdir -p "$out/assets"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -A "$out/assets" -I "$fw" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$extra"
