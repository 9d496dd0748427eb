#!/bin/bash
# Run by Maven (generate-sources) after maven-dependency-plugin copied each AAR into target/aar-files/.
# $1 = extra R packages of the app itself, ':'-separated (e.g. com.example.lib1:com.example.lib2)
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target A=$PWD/target/aar MANIFEST=$PWD/src/main/AndroidManifest.xml
FW=/usr/share/android-framework-res/framework-res.apk   # Debian: android-framework-res (API 29)

# 0. the sources in the build: src/main/java less the files named in build/excluded-sources.txt, linked into
#    target/src-main so that kotlinc and javac see the same set
rm -rf $T/src-main; mkdir -p $T/src-main
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
grep -v '^\s*\(#\|$\)' build/excluded-sources.txt | sort -u > $T/excluded-sources.txt || true
comm -23 $T/all-sources.txt $T/excluded-sources.txt | while read -r f; do
  mkdir -p "$T/src-main/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$T/src-main/$f"
done

# 1. unpack each AAR once; its classes.jar (and libs/*.jar) go into target/aar-classes. Each run target/classes
#    starts anew from those and the R classes (hard links), so classes of deleted sources never linger there.
mkdir -p $T/aar-classes $T/r-classes
assemble_classes() { rm -rf $T/classes; mkdir -p $T/classes; cp -al $T/aar-classes/. $T/r-classes/. $T/classes/; }
trap assemble_classes EXIT
for f in $T/aar-files/*.aar; do
  d=$A/$(basename $f .aar)
  [ -d $d ] && [ $d -nt $f ] && continue
  rm -rf $d; mkdir -p $d
  unzip -qo $f 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d $d 2>/dev/null || true
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes
  done
  touch $d
done

# 2. aapt 1 (Android 10) knows attributes up to API 29 only: drop library resource folders for API 30+
rm -rf $A/*/res/*-v3[0-9] $A/*/res/*-v3[0-9]-* 2>/dev/null || true

# aapt 1 does not know some aapt2-era values syntax found in newer AARs: rewrite it (perl is always on Debian)
#   <id name="x"/> -> <item type="id" name="x"/>; "@id/x" -> "@+id/x" outside values (forward references);
#   <dimen>30%</dimen> -> <item type="dimen">; android: attrs newer than API 29 dropped from styleables and styles; <macro name="m">v</macro> inlined at each @macro/m; duplicate
#   <attr name="..."/> inside one <declare-styleable> dropped; format= removed from android: attrs (constraintlayout).
if [ ! -f $T/aar-res-fixed.stamp ]; then
  aapt dump resources $FW | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > $T/fw-attrs.txt
  perl -0777 -ne 'while (/<macro name="([^"]+)">(.*?)<\/macro>/gs) { print "$1\t$2\n" }' $A/*/res/values*/*.xml > $T/macros.tsv
  find $A/*/res -name '*.xml' -print0 | xargs -0 perl -0777 -i -pe '
    BEGIN { local $/ = "\n"; open M, "<", "'$T'/macros.tsv"; while (<M>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v }
            open F, "<", "'$T'/fw-attrs.txt"; while (<F>) { chomp; $fw{$_} = 1 } }
    s/(\s*<item name="android:(\w+)">[^<]*<\/item>)/$fw{$2} ? $1 : ""/ge;
    s/<macro name="[^"]+">.*?<\/macro>\s*//gs;
    for my $i (1..3) { s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
    s/"\@id\//"\@+id\//g unless $ARGV =~ m{/values[^/]*/};
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
    s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;
    s{(<declare-styleable name="(\w+)".*?</declare-styleable>)}{ my ($b, $n) = ($1, $2); my %s;
      $b =~ s/(\s*<attr name="([^"]+)"\s*\/>)/$s{$2}++ ? "" : $1/ge;
      $b =~ s/(\s*<attr name="android:(\w+)"\s*\/>)/$fw{$2} ? $1 : do { print D "$n\t$2\n"; "" }/ge; $b }gse;
    BEGIN { open D, ">>", "'$T'/dropped-attrs.tsv" }'
  touch $T/aar-res-fixed.stamp
fi

# 4. Robolectric (binary resources) finds the compiled resources through this file on the test class path
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
EOT

# 3. aapt: one resource table (app res wins, then every AAR res as overlay), R.java for the app package,
#    every AAR package and the app's own extra packages, and the resource apk Robolectric loads (with src/main/assets).
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/assets $MANIFEST $T/aar-res-fixed.stamp build/public-ids.py -newer $T/resources.ap_ | head -1)" ]; then
  exit 0   # resources unchanged since last run
fi
# the app's res with a public.xml that keeps the ids of the first commit's fixed-id tables
rm -rf $T/res-app && cp -r src/main/res $T/res-app
python3 build/public-ids.py src/main/java src/main/res $T/res-app/values/public.xml
S_ARGS=(-S $T/res-app); PKGS="$1"
for d in $A/*; do
  [ -d $d/res ] && S_ARGS+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml 2>/dev/null | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-crunch -M $MANIFEST -I $FW "${S_ARGS[@]}" -A src/main/assets \
  --extra-packages "$PKGS" -J $T/generated-sources/r -F $T/resources.ap_ > $T/aapt.log 2>&1 \
  || { cat $T/aapt.log; exit 1; }
# R classes need nothing but themselves: compile them into target/r-classes
find $T/generated-sources/r -name R.java > $T/r-sources.txt
# keep the R.styleable.X_android_attr fields that library bytecode needs for the dropped attributes:
# index past the end of the array, whose extra slot holds attr id 0 (never matches: the default value is used)
[ -s $T/dropped-attrs.tsv ] && xargs -a $T/r-sources.txt perl -0777 -i -pe '
  BEGIN { local $/ = "\n"; open D, "<", "'$T'/dropped-attrs.tsv"; while (<D>) { chomp; my ($s, $a) = split /\t/; push @{$d{$s}}, $a } }
  for my $s (keys %d) { s!(public static final int\[\] $s = \{)([^\}]*)\}! my ($h, $b) = ($1, $2); my $n = () = $b =~ /0x/g; my $extra = "";
    for my $a (@{$d{$s}}) { $b .= ($n ? "," : "") . " 0"; $extra .= "public static final int ${s}_android_$a = $n;\n"; $n++ } "$h$b};\n$extra" !e }'
rm -rf $T/r-classes && mkdir -p $T/r-classes
javac -nowarn -encoding UTF-8 -d $T/r-classes @$T/r-sources.txt

