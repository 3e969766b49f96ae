#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric against the server replacement (stubs/server),
# which it starts on a loopback address and stops afterwards.
set -euo pipefail
cd "$(dirname "$0")/.."
addr="${STUB_ADDRESS:-127.0.0.2}"
work="$PWD/target/stub-server"
mkdir -p "$work"
bash stubs/server/start.sh "$addr" "$work"
trap 'bash stubs/server/stop.sh "$work"' EXIT
mvn -B test -Dapp.jvm.args="$(cat "$work/app-jvm-args.txt")" "$@"
