#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes into target/classes, makes R and target/resources.ap_ with Debian's aapt, and
# makes the key pair of the promo server's stand-in (stubs/promo) with the trust store that trusts it.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=target
mkdir -p $t/classes $t/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in $t/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    # aapt v1 reads AAR values written for aapt2 only after these two fixes.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "${res[@]}"

rm -f $t/promo-key.p12 $t/promo-trust.p12 $t/promo.crt
keytool -genkeypair -alias promo -keyalg RSA -keysize 2048 -validity 3650 -dname CN=promo-host.example \
  -ext SAN=dns:promo-host.example -keystore $t/promo-key.p12 -storetype PKCS12 -storepass promopass 2>/dev/null
keytool -exportcert -alias promo -keystore $t/promo-key.p12 -storepass promopass -file $t/promo.crt 2>/dev/null
keytool -importcert -noprompt -alias promo -file $t/promo.crt -keystore $t/promo-trust.p12 \
  -storetype PKCS12 -storepass promopass 2>/dev/null
