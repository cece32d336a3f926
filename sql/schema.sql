-- Database read by emf.wrk.WrkDB; load as root: mariadb < sql/schema.sql
CREATE DATABASE IF NOT EXISTS appuser_webJDBC;
USE appuser_webJDBC;

CREATE TABLE IF NOT EXISTS t_classe (
    nom VARCHAR(50) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS t_match (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    classe1 VARCHAR(50) NULL,
    classe2 VARCHAR(50) NULL
);

CREATE USER IF NOT EXISTS 'appuser'@'localhost' IDENTIFIED BY '<DB_PASSWORD>';
GRANT ALL ON appuser_webJDBC.* TO 'appuser'@'localhost';
