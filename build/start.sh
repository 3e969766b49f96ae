#!/usr/bin/env bash
# README's start: the server replacement, then the app under Robolectric from its launcher activity
# (src/test/java/pe/zaldeza/app/StartApp.kt), printing each screen and saving PNGs in target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
addr="${STUB_ADDRESS:-127.0.0.3}"
work="$PWD/target/stub-server-start"
mkdir -p "$work"
bash stubs/server/start.sh "$addr" "$work" >/dev/null
trap 'bash stubs/server/stop.sh "$work"' EXIT
mvn -B -q test -Dtest=StartApp -Dtests.quiet=false -Dapp.jvm.args="$(cat "$work/app-jvm-args.txt")" "$@" \
  | grep -v -E '^\[(INFO|WARNING)\]'
