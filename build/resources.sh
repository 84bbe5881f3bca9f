#!/usr/bin/env bash
# Links src/main/res with the resources of every AAR (Debian's aapt v1), writes R.java for the app
# and each library package, the .ap_ that Robolectric loads, and puts each AAR's classes on the
# class path (target/classes). maven-dependency-plugin copied the AARs to target/aar-files.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
t=target
mkdir -p $t/aars
gen=$t/generated-sources/r
mkdir -p "$gen" $t/classes $t/test-classes/com/android/tools

for f in $t/aar-files/*.aar; do
  d=$t/aars/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done

res_args=(-S src/main/res)
packages=()
for aar in $t/aars/*/; do
  if [ -d "$aar/res" ]; then
    # aapt v1 reads neither aapt2's <id name=""/>, <macro> nor android:lStar (newer than its
    # framework), nor an id used before it is declared, nor a <dimen> fraction, nor a framework attribute given a format or named twice in one declare-styleable
    # and its framework (Android 10) lacks the attributes of the -v30 and newer folders
    rm -rf "$aar"/res/*-v3[0-9]
    find "$aar/res" -name '*.xml' -print0 | xargs -0r perl -0 -i -e '
      my (@files, %macro) = @ARGV;
      for my $f (@files) { open my $h, "<", $f; local $/; my $x = <$h>;
        $macro{$1} = $2 while $x =~ m#<macro name="([^"]+)">([^<]*)</macro>#g; }
      $^I = ""; while (<>) {
        1 while s#\@macro/([\w.]+)#$macro{$1}#g;
        s#\s*<macro name="[^"]*">[^<]*</macro>##g;
        s#<id name=("[^"]*")\s*/>#<item type="id" name=$1/>#g;
        s#<attr name="android:lStar"\s*/>##g;
        s#<item name="android:lStar">[^<]*</item>##g;
        s#\s+android:lStar="[^"]*"##g;
        s#="\@id/#="\@+id/#g;
        s#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="$1" type="dimen">$2</item>#g;
        s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g;
        s{(<declare-styleable.*?</declare-styleable>)}{ my %seen; (my $b = $1) =~ s#<attr name="(android:[^"]*)"\s*/>#$seen{$1}++ ? "" : $&#ge; $b }gse;
        print; }'
    res_args+=(-S "$aar/res")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
  done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'solidam.nedag' | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  -J "$gen" --extra-packages "$extra" -F $t/pubble.ap_

# android:lStar (0x01010647, API 31) was dropped above; androidx.core reads
# R.styleable.ColorStateListItem_android_lStar, so put it back into that styleable of each R.java.
for f in $(grep -rl "int\[\] ColorStateListItem = " "$gen"); do
  perl -0pi -e 'if (s/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f)(, 0x7f)/$1, 0x01010647$2/) {
    s/(ColorStateListItem_alpha = )2;/${1}3;/; s/(ColorStateListItem_lStar = )3;/${1}4;/;
    s/(public static final int ColorStateListItem_android_color = 0;)/$1\n    public static final int ColorStateListItem_android_lStar = 2;/ }' "$f"
done

root=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$t/pubble.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=solidam.nedag
PROPS
