# Run by the build with the AARs: compiles the resources into target/app.apk, pinning R.java's ids.
set -e
t=target
mkdir -p $t/aar $t/gen $t/pins/values
for aar; do
  d=$t/aar/$(basename $aar)
  unzip -qo $aar -d $d
  unzip -qo $d/classes.jar -d $t/classes
  [ ! -d $d/res ] || res+=(-S $d/res)
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
awk 'BEGIN{print "<resources>"} / class /{type=$5} / = /{sub(";", "", $6); if (type == "style") gsub("_", ".", $4)
  if (type == "id") print "<item type=\"id\" name=\"" $4 "\"/>"
  print "<public type=\"" type "\" name=\"" $4 "\" id=\"" $6 "\"/>"} END{print "</resources>"}' \
  src/main/java/com/branotor/app/R.java > $t/pins/values/public.xml
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -S $t/pins "${res[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${packages#:} -J $t/gen -F $t/app.apk
javac -nowarn -d $t/classes $(find $t/gen -name R.java ! -path "*/branotor/*")
