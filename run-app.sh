#!/bin/sh
# The start command (README): starts the app under Robolectric (host/AppHost.kt) and hands it a
# user's actions, one per line, from standard input. Maven keeps its own standard input from the
# app, so the lines go through a named pipe. Extra arguments go to Maven, e.g.
# -Dhost.link=https://app.example/place/<id> or -Dhost.actions=actions.txt.
cd "$(dirname "$0")" || exit 1
fifo=$(mktemp -u) && mkfifo "$fifo" || exit 1
exec 3<&0
cat <&3 > "$fifo" &
feeder=$!
trap 'kill $feeder 2>/dev/null; rm -f "$fifo"' EXIT
mvn -q -B test-compile exec:java@app -Dhost.actions="$fifo" "$@" < /dev/null
