#!/usr/bin/env bash
# Unpacks each AAR that Maven fetched into target/aars/<artifactId>/, jetifies dagger-android(-support)
# to androidx, and has Debian's aapt write R (app and library packages) and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aars && mkdir -p $t/aars
for f in $t/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p $t/aars/$n && (cd $t/aars/$n && unzip -qo "../../aar-files/$n.aar")
  [ -f $t/aars/$n/classes.jar ] || (cd $t/aars/$n && mkdir -p empty && jar cf classes.jar -C empty .)
done
cp=$(ls $t/jetifier-lib/*.jar | tr '\n' :)
for n in dagger-android dagger-android-support; do
  java -cp "$cp" build/Jetify.java $t/aars/$n/classes.jar $t/aars/$n/classes-androidx.jar
  mv $t/aars/$n/classes-androidx.jar $t/aars/$n/classes.jar
done
res=(-S src/main/res)
pkgs=()
for d in $t/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
