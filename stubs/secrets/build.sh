#!/bin/sh
# Builds the stand-in libsecrets.so into the folder given (default: target/native), for the
# host JVM: sh stubs/secrets/build.sh <out-dir>. JVM runs put that folder on java.library.path.
set -e
here=$(cd "$(dirname "$0")" && pwd)
out=${1:-target/native}
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$out/libsecrets.so" "$here/secrets.c"
