#!/bin/sh
# Builds the app and runs all tests on a clean checkout (Java 17 and Maven assumed).
# Installs Debian's aapt2 and framework-res.apk first when they are missing.
set -e
cd "$(dirname "$0")/.."
if [ ! -x /usr/lib/android-sdk/build-tools/debian/aapt2 ] || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
mvn -B verify "$@"
