#!/bin/sh
set -e
npm install
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
cd target
c=../node_modules/@capacitor/android/capacitor/src/main
n=0
for a in deps/*.aar; do
  unzip -qo $a -d ${a%.aar}
  unzip -qo ${a%.aar}/classes.jar -d classes
done
for r in deps/*/res $c/res ../src/main/res; do
  aapt2 compile --dir $r -o $((n += 1)).zip
done
awk '/class/{t=$5} /0x/{sub(";", ""); print "me.dorsavik.app:" t "/" $4 " = " $6}' ../src/main/java/me/dorsavik/app/R.java >ids
p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' deps/*/AndroidManifest.xml | paste -sd:)
aapt2 link -o app.apk -I deps/android-all-*.jar --manifest ../src/main/AndroidManifest.xml \
  --stable-ids ids --java gen --extra-packages com.getcapacitor.android:$p \
  -A ../src/main/assets -A $c/assets *.zip
javac -d classes -cp "deps/*:classes" $(find $c/java gen -name '*.java' ! -path 'gen/me/dorsavik/*')
cd .. && mvn test
