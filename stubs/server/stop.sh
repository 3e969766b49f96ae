#!/bin/sh
# Stops the stand-in server replacement started by stubs/server/start.sh ADDRESS WORKDIR.
# Usage: stubs/server/stop.sh WORKDIR
set -eu
WORK=${1:?usage: stop.sh WORKDIR}
PID_FILE=$WORK/server.pid
[ -f "$PID_FILE" ] || { echo "no $PID_FILE" >&2; exit 0; }
PID=$(cat "$PID_FILE")
if kill -0 "$PID" 2>/dev/null; then
  kill "$PID"
  i=0
  while kill -0 "$PID" 2>/dev/null && [ $i -lt 20 ]; do sleep 0.25; i=$((i + 1)); done
fi
rm -f "$PID_FILE"
echo "stopped (pid $PID)" >&2
