#!/bin/sh
# Starts the stand-in server replacement for the app's backend (stubs/server) in the background.
# Usage: stubs/server/start.sh ADDRESS WORKDIR   (e.g. 127.0.0.2 /tmp/stub-1; port 443 needs root)
# Builds the jar if needed, makes WORKDIR/server.p12 (key), WORKDIR/truststore.p12 (its certificate)
# and WORKDIR/hosts (both app host names -> ADDRESS), starts the server, waits until it answers,
# and prints on stdout the one line of JVM properties the app's JVM needs (also in
# WORKDIR/app-jvm-args.txt). Messages go to stderr; the server's log is WORKDIR/server.log.
set -eu
ADDRESS=${1:?usage: start.sh ADDRESS WORKDIR}
WORK=${2:?usage: start.sh ADDRESS WORKDIR}
PORT=${STUB_PORT:-443}
HERE=$(cd "$(dirname "$0")" && pwd)
PASS=zaldeza-stub
HOSTS="app.service.example app.forms-backend.example"
mkdir -p "$WORK"
WORK=$(cd "$WORK" && pwd)
JAR=$HERE/target/zaldeza-stub-server.jar

if [ ! -f "$JAR" ] || [ -n "$(find "$HERE/src" "$HERE/pom.xml" -newer "$JAR" | head -n 1)" ]; then
  echo "building $JAR" >&2
  mvn -B -q -o -Dstyle.color=never -f "$HERE/pom.xml" package >&2 || mvn -B -q -Dstyle.color=never -f "$HERE/pom.xml" package >&2
fi

if [ ! -f "$WORK/server.p12" ] || [ ! -f "$WORK/truststore.p12" ]; then
  rm -f "$WORK/server.p12" "$WORK/truststore.p12" "$WORK/server.crt"
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=app.service.example, O=ZaldeZa stub server" \
    -ext SAN=dns:app.service.example,dns:app.forms-backend.example \
    -keystore "$WORK/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" >&2
  keytool -exportcert -rfc -alias stub -keystore "$WORK/server.p12" -storetype PKCS12 \
    -storepass "$PASS" -file "$WORK/server.crt" >&2
  keytool -importcert -noprompt -alias stub -file "$WORK/server.crt" \
    -keystore "$WORK/truststore.p12" -storetype PKCS12 -storepass "$PASS" >&2
fi
LINE="$ADDRESS $HOSTS"
if [ ! -f "$WORK/hosts" ] || [ "$(cat "$WORK/hosts")" != "$LINE" ]; then
  echo "$LINE" > "$WORK/hosts"
fi

if [ -f "$WORK/server.pid" ] && kill -0 "$(cat "$WORK/server.pid")" 2>/dev/null; then
  echo "already running (pid $(cat "$WORK/server.pid"))" >&2
else
  cp "$JAR" "$WORK/server.jar"   # a later rebuild must not change the jar under a running server
  nohup java -Djava.awt.headless=true -jar "$WORK/server.jar" "$ADDRESS" "$WORK/server.p12" "$PASS" "$HERE/data" "$PORT" \
    > "$WORK/server.log" 2>&1 &
  echo $! > "$WORK/server.pid"
  tries=0
  until curl -s -o /dev/null --cacert "$WORK/server.crt" --resolve "app.service.example:$PORT:$ADDRESS" \
      "https://app.service.example:$PORT/api/auth/register/plans"; do
    tries=$((tries + 1))
    if [ $tries -gt 60 ] || ! kill -0 "$(cat "$WORK/server.pid")" 2>/dev/null; then
      echo "the server did not start; see $WORK/server.log" >&2
      cat "$WORK/server.log" >&2
      exit 1
    fi
    sleep 0.5
  done
  echo "stub server up on https://$ADDRESS:$PORT (pid $(cat "$WORK/server.pid"))" >&2
fi

ARGS="-Djdk.net.hosts.file=$WORK/hosts -Djavax.net.ssl.trustStore=$WORK/truststore.p12 -Djavax.net.ssl.trustStorePassword=$PASS -Djavax.net.ssl.trustStoreType=PKCS12"
echo "$ARGS" > "$WORK/app-jvm-args.txt"
echo "$ARGS"
