#!/usr/bin/env bash
# Runs a command with the API stand-in (stubs/api/server.py) listening on 127.0.0.1:$API_PORT
# (default 8080), then stops the server. Usage: scripts/with-api-server.sh <command...>
set -euo pipefail
here=$(cd "$(dirname "$0")/.." && pwd)
port=${API_PORT:-8080}
python3 "$here/stubs/api/server.py" --port "$port" > "${API_LOG:-/tmp/api-stand-in.log}" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 1 50); do
  if python3 -c "import urllib.request; urllib.request.urlopen('http://127.0.0.1:$port/v2/category', timeout=1)" 2>/dev/null; then break; fi
  kill -0 $server 2>/dev/null || { echo "API stand-in did not start"; cat "${API_LOG:-/tmp/api-stand-in.log}"; exit 1; }
  sleep 0.2
done
"$@"
