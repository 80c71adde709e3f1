#!/usr/bin/env bash
# drops and creates the database ccdb on 127.0.0.1:5432 (user postgres), then loads the schema and the data rows
set -euo pipefail
cd "$(dirname "$0")"
psql="psql -h 127.0.0.1 -p 5432 -U postgres -v ON_ERROR_STOP=1 -q"
$psql -d postgres -c 'DROP DATABASE IF EXISTS ccdb WITH (FORCE)' -c 'CREATE DATABASE ccdb'
for f in *.sql; do $psql -d ccdb -f "$f"; done
