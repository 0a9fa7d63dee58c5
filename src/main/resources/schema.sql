-- Schema of the myheart MySQL database (tables and columns that util/DataFile's SQL names).
CREATE TABLE IF NOT EXISTS user (
  user_name VARCHAR(64) NOT NULL PRIMARY KEY,
  icon VARCHAR(1024),
  name VARCHAR(64),
  signature VARCHAR(255),
  age VARCHAR(16),
  address VARCHAR(128),
  gender VARCHAR(8),
  photo_1 VARCHAR(1024),
  photo_2 VARCHAR(1024),
  photo_3 VARCHAR(1024)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS concern (
  user_name VARCHAR(64) NOT NULL,
  concern_name VARCHAR(64) NOT NULL,
  PRIMARY KEY (user_name, concern_name)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS feedback (
  feedback_id VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id VARCHAR(64),
  data TEXT,
  time VARCHAR(32)
) DEFAULT CHARSET=utf8mb4;
