-- Tables for mysql.enable: true (coins, bans and mutes, keyed by player UUID or account name).
-- Load once into the database named in config.yml (mysql.database): mysql -u <user> -p <database> < schema.sql
CREATE TABLE IF NOT EXISTS `coins` (
    `uuid` VARCHAR(64) NOT NULL PRIMARY KEY,
    `coins` INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS `bans` (
    `uuid` VARCHAR(64) NOT NULL PRIMARY KEY,
    `banned` INT NOT NULL DEFAULT 0,
    `reason` VARCHAR(255),
    `byWho` VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS `mutes` (
    `uuid` VARCHAR(64) NOT NULL PRIMARY KEY,
    `muted` INT NOT NULL DEFAULT 0,
    `reason` VARCHAR(255)
);
