#!/usr/bin/env bash
# Sourced by .ci/run: installs (Debian packages) and starts the science database (MariaDB) and the
# archive database (PostgreSQL) on 127.0.0.1, loads their schemas, and exports MAPPING_TOOL_* for the tests.
# --- Databases for the mapping service and the database tools (MariaDB, PostgreSQL, Debian packages),
# --- on 127.0.0.1; state in a temporary folder. Sets MAPPING_TOOL_* for the tests.
SDB_PORT=${SDB_PORT:-3306}; SSDA_PORT=${SSDA_PORT:-5432}
SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
if ! command -v mariadbd >/dev/null || ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
  $SUDO apt-get update -qq
  $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server postgresql >/dev/null
fi
DB_DIR=$(mktemp -d /tmp/ci-db.XXXXXX); chmod 755 "$DB_DIR"
# MariaDB (science database); the JVM and the server run in UTC
mariadb-install-db --no-defaults --datadir="$DB_DIR/mariadb" --user="$(whoami)" \
  --auth-root-authentication-method=normal >"$DB_DIR/mariadb-install.log" 2>&1
mariadbd --no-defaults --datadir="$DB_DIR/mariadb" --socket="$DB_DIR/mariadb.sock" --port="$SDB_PORT" \
  --bind-address=127.0.0.1 --user="$(whoami)" --default-time-zone=+00:00 >"$DB_DIR/mariadb.log" 2>&1 &
for i in $(seq 30); do mariadb --socket="$DB_DIR/mariadb.sock" -uroot -e 'SELECT 1' >/dev/null 2>&1 && break; sleep 1; done
mariadb --socket="$DB_DIR/mariadb.sock" -uroot -e "CREATE USER 'sdb'@'127.0.0.1' IDENTIFIED BY 'sdb';
  GRANT ALL ON *.* TO 'sdb'@'127.0.0.1'; CREATE DATABASE sdb;"
mariadb --socket="$DB_DIR/mariadb.sock" -uroot sdb < src/main/resources/database/sdb.sql
# PostgreSQL (archive database); the server refuses to run as root
PG_BIN=$(ls -d /usr/lib/postgresql/*/bin | tail -1); PG_AS=
[ "$(id -u)" = 0 ] && { PG_AS="runuser -u postgres --"; chown postgres "$DB_DIR"; }
$PG_AS "$PG_BIN/initdb" -D "$DB_DIR/pg" -A trust -U ssda >"$DB_DIR/pg-init.log" 2>&1
$PG_AS "$PG_BIN/pg_ctl" -D "$DB_DIR/pg" -o "-p $SSDA_PORT -k $DB_DIR -c listen_addresses=127.0.0.1" \
  -l "$DB_DIR/pg.log" -w start >/dev/null
psql -h 127.0.0.1 -p "$SSDA_PORT" -U ssda -d postgres -qc 'CREATE DATABASE ssda'
psql -h 127.0.0.1 -p "$SSDA_PORT" -U ssda -d ssda -q -v ON_ERROR_STOP=1 -f src/main/resources/database/ssda.sql
export MAPPING_TOOL_SDB_URL="jdbc:mysql://127.0.0.1:$SDB_PORT/sdb" MAPPING_TOOL_SDB_USERNAME=sdb MAPPING_TOOL_SDB_PASSWORD=sdb
export MAPPING_TOOL_SSDA_URL="jdbc:postgresql://127.0.0.1:$SSDA_PORT/ssda" MAPPING_TOOL_SSDA_USERNAME=ssda MAPPING_TOOL_SSDA_PASSWORD=ssda
export MAVEN_OPTS="${MAVEN_OPTS:-} -Duser.timezone=UTC"
