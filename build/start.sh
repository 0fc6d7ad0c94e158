#!/usr/bin/env bash
# Starts the app under Robolectric as the host (AppLauncher) and prints the screen that shows.
cd "$(dirname "$0")/.."
exec bash build/test.sh -q -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
