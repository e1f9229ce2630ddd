#!/usr/bin/env bash
# Starts the app in Robolectric from its launcher activity, or from the activity given (e.g. Activity.MainActivity),
# prints the screen shown and its texts, and saves a PNG (target/screen.png, or the second argument).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="${1:-}" -Dstart.png="${2:-target/screen.png}" 2>&1 | grep -v "^\[INFO\]\|WARNING: \|^Dec \|Android SDK 3[67]" || true
