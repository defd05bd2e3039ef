#!/usr/bin/env bash
# Starts the real parse-server on PostgreSQL 15 (see README); safe to run again.
cd "$(dirname "$0")"
health=http://127.0.0.1:1337/parse/defaultApp/health
curl -sf $health && exit
pg_ctlcluster 15 main start
su postgres -c "psql -c \"create role parse login password 'parse'\" -c 'create database parse owner parse'"
[ -d node_modules ] || npm install --no-audit --no-fund || exit
nohup node_modules/.bin/parse-server --appId YOUR_PARSE_APP_ID --clientKey YOUR_PARSE_CLIENT_KEY \
    --masterKey local-master-key --databaseURI postgres://parse:parse@127.0.0.1:5432/parse \
    --mountPath /parse/defaultApp --host 127.0.0.1 --port 1337 --allowClientClassCreation true > parse-server.log 2>&1 &
for i in $(seq 60); do curl -sf $health && exit; sleep 1; done
exit 1
