#!/bin/bash
# Builds the stand-in native consumer library into the folder given as $1.
set -e
mkdir -p "$1"
# the JNI headers of the JDK that runs the build
jdk=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
gcc -shared -fPIC -Wall -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$1/libVSProviderUtilities.so" "$(dirname "$0")/VSProviderUtilities.c"
