#!/bin/bash
# Starts MariaDB on 127.0.0.1 if it is not running, turns on MySQL's default ONLY_FULL_GROUP_BY, then creates the
# myheart database, its account and the schema.
set -e
cd "$(dirname "$0")/.."
if ! mysqladmin ping --silent 2>/dev/null; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  (mysqld_safe --bind-address=127.0.0.1 > /dev/null 2>&1 &)
  for i in $(seq 1 30); do mysqladmin ping --silent 2>/dev/null && break; sleep 1; done
fi
mysql -u root <<SQL
SET GLOBAL sql_mode = CONCAT(@@global.sql_mode, ',ONLY_FULL_GROUP_BY');
CREATE DATABASE IF NOT EXISTS myheart DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'myheart'@'localhost' IDENTIFIED BY 'myheart';
CREATE USER IF NOT EXISTS 'myheart'@'127.0.0.1' IDENTIFIED BY 'myheart';
GRANT ALL ON myheart.* TO 'myheart'@'localhost';
GRANT ALL ON myheart.* TO 'myheart'@'127.0.0.1';
SQL
mysql -u root myheart < src/main/resources/schema.sql
