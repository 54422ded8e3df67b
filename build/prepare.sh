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
for n in dagger-android dagger-android-support OneSignal; do
  java -cp "$cp" build/Jetify.java $t/aars/$n/classes.jar $t/aars/$n/classes-androidx.jar
  mv $t/aars/$n/classes-androidx.jar $t/aars/$n/classes.jar
done
bash build/aapt.sh
