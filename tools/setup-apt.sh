#!/usr/bin/env bash
# Debian's aapt (v1) and the API 29 framework resources it links against.
set -euo pipefail
apt-get update -q
DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
