#!/usr/bin/env bash
# Run by the build (generate-sources). Unpacks the AARs that Maven copied to target/aar, puts
# their classes on the main or test class path, and links the app's resources with theirs
# through Debian's aapt: the R classes, a resource APK with the assets, and the config that
# tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=()
pkgs=()
for scope in main test; do
    out=$t/classes
    [ $scope = test ] && out=$t/test-classes
    mkdir -p $out
    for aar in $t/aar/$scope/*.aar; do
        d=${aar%.aar}
        rm -rf $d
        unzip -qo $aar -d $d
        unzip -qo $d/classes.jar -d $out
        if [ -d $d/res ]; then res+=(-S $d/res); fi
        if [ -s $d/R.txt ]; then
            pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
        fi
    done
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
    -J $t/generated-sources/r -F $t/resources.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
END
