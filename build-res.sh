#!/usr/bin/env bash
# Build step run by the pom (antrun, generate-sources): unpacks the AARs that Maven copied to
# target/aar, puts their classes on the classpath, makes their resources readable by aapt v1, and
# runs aapt once for R (app package, every R package the code names, every AAR with resources),
# R2 and target/resources.ap_. Argument: the framework-res.apk that aapt links against.
set -euo pipefail
framework=$1
t=target
mkdir -p $t/classes $t/generated-res/values $t/generated-sources/r $t/assets

for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  mkdir -p "$d"
  (cd "$d" && jar xf "../$(basename "$aar")")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd $t/classes && jar xf "../../$j" && rm -rf META-INF/MANIFEST.MF)
  done
done

# aapt v1 rejects <id name=".."/> and format= on android: attrs, which aapt2 accepts.
for f in $t/aar/*/res/values*/*.xml; do
  sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g;
             s#(<attr[^>]*)format="[^"]*"([^>]*name="android:)#\1\2#g;
             s#(<attr[^>]*name="android:[^"]*")([^>]*)format="[^"]*"#\1\2#g' "$f"
done

# Every @+id declared anywhere, so that forward @id references resolve.
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $t/aar/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > $t/generated-res/values/ids.xml

pkgs=com.valmetec.core:com.valmetec.module_home:com.valmetec.module_member:com.valmetec.module_mood
pkgs=$pkgs:com.valmetec.module_my:com.project.module_shop:com.valmetec.common
pkgs=$pkgs:com.welberix.android.baseUtils:com.welberix.android.libBaseCommon
res=(-S src/main/res)
for d in $t/aar/*/; do
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs=$pkgs:$p
  fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. $t/assets/

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res[@]}" -S $t/generated-res -A $t/assets -J $t/generated-sources/r \
  --extra-packages "$pkgs" -F $t/resources.ap_

for p in com/valmetec/core com/valmetec/module_home com/valmetec/module_member com/valmetec/module_mood com/project/module_shop; do
  sed 's/public final class R {/public final class R2 {/' $t/generated-sources/r/$p/R.java > $t/generated-sources/r/$p/R2.java
done
