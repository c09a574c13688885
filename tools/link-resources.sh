#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes on the class path, gives the
# compiler android-all's View and Activity with the SDK's nullness of findViewById, links the
# app's resources with the AARs' through Debian's aapt, writes the libraries' R classes, checks that
# the committed R.java values name the same resources in the linked table, and tells Robolectric
# where the manifest and the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$PWD/src/main/AndroidManifest.xml
APK=$PWD/$T/resources.ap_
UNPACKED=$T/aar-unpacked
GEN=$T/generated-sources/r

# Unpack every AAR once; the classes go where Maven's class paths already look.
unpack() { # $1 = folder of AARs, $2 = where their classes go
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$UNPACKED/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    mkdir -p "$2"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack $T/aar/main $T/classes
for aar in $T/aar/test/*.aar; do   # test-only AARs (the test scope also lists the main ones)
  [ -e "$T/aar/main/$(basename "$aar")" ] || { mkdir -p $T/aar/testonly; cp "$aar" $T/aar/testonly/; }
done
unpack $T/aar/testonly $T/test-classes
# Maven removes target/classes/android again once the code is compiled (process-classes).
java tools/SdkNullness.java "$ANDROID_ALL" $T/classes android/view/View android/app/Activity

STAMP=$T/resources.stamp
if [ -f "$STAMP" ] && [ -z "$(find src/main/res "$MANIFEST" $T/aar/main "$0" -newer "$STAMP" -print -quit)" ]; then
  echo "link-resources: resources unchanged"
else
  # aapt1 reads no AAPT2-only markup: rewrite it in copies of the libraries' resources.
  LIBRES=$T/lib-res
  rm -rf $LIBRES $T/ids-res $T/r-java
  mkdir -p $LIBRES $T/ids-res/values $T/r-java
  res_args=(-S src/main/res -S $T/ids-res)
  packages=()
  for aar in $T/aar/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$UNPACKED/$name
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      cp -r "$dir/res" $LIBRES/$name
      find $LIBRES/$name -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      res_args+=(-S $LIBRES/$name)
    fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -a "${pkg//.//}/R\\$" > /dev/null; then
      packages+=("$pkg")
    fi
  done
  # aapt1 wants every id declared before a layout refers to it.
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res $LIBRES | sed 's#@+id/##' | sort -u |
      sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'
  } > $T/ids-res/values/ids.xml
  extra=$(IFS=:; echo "${packages[*]}")
  aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" \
    --extra-packages "$extra" -J $T/r-java -F "$APK" 2>&1 | { grep -v 'nothing matches overlay file' || true; }
  # The app's own R is the committed one; compile only the libraries' R classes.
  rm -rf $GEN
  mkdir -p $GEN
  (cd $T/r-java && find . -name R.java ! -path './com/dordelio/shaktiapplication/R.java' -exec cp --parents {} "../../$GEN" \;)
  touch "$STAMP"
fi

# Every committed R.type.name that the code uses must hold the value the table gave that name.
generated=$T/r-java/com/dordelio/shaktiapplication/R.java
committed=src/main/java/com/dordelio/shaktiapplication/R.java
value() { # $1 = R.java, $2 = type, $3 = name
  awk -v t="$2" -v n="$3" '
    $0 ~ "class " t " " { inside = 1; next }
    inside && /^    }/ { inside = 0 }
    inside && $0 ~ "int " n " = " { sub(/.*= /, ""); sub(/;.*/, ""); print tolower($0); exit }' "$1"
}
bad=0
for ref in $(grep -rhoE '\bR\.[a-z]+\.[A-Za-z0-9_]+' --include=*.kt --include=*.java src/main/java | sort -u); do
  type=$(echo "$ref" | cut -d. -f2); name=$(echo "$ref" | cut -d. -f3)
  want=$(value $committed "$type" "$name")
  [ -n "$want" ] || continue   # android.R or a name the committed R lacks (the compiler reports those)
  got=$(value $generated "$type" "$name")
  if [ -n "$got" ] && [ "$got" != "$want" ]; then
    echo "link-resources: $ref is $want in the committed R.java but $got in the linked table" >&2
    bad=1
  fi
done
[ $bad = 0 ] || exit 1

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=com.dordelio.shaktiapplication
EOF
