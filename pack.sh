#!/bin/sh
# Packs the resources R.java names into target/hbilib.ap_ at its ids; unzips monitor's classes.
set -e
t=target/res
rm -rf $t && mkdir -p $t/pins/values
unzip -qo "$1" 'res/*' -d $t/media
unzip -qo "$2" 'res/*' -d $t/compat
unzip -qo "$4" classes.jar -d target/monitor
awk -F'[ =;]+' 'BEGIN{print "<resources>"} /class/{t=$6} /0x/{print "<public type=\""t"\" name=\""$6"\" id=\""$7"\"/>"
if(t=="id") print "<item type=\"id\" name=\""$6"\"/>"} END{print "</resources>"}' \
  src/main/java/com/midara/hbilib/R.java > $t/pins/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S $t/pins -S $t/media/res \
  -S $t/compat/res -I "$3" -F target/hbilib.ap_
