-- Archive database (SSDA) of the mapping service: PostgreSQL.
-- The tables the mapping service updates (the release dates of a proposal's observations).
-- Load into an empty database, e.g.:  psql -d ssda -f ssda.sql

CREATE TABLE telescope (
    telescope_id SERIAL PRIMARY KEY,
    name VARCHAR(50) NOT NULL UNIQUE
);

CREATE TABLE proposal (
    proposal_id SERIAL PRIMARY KEY,
    proposal_code VARCHAR(50) NOT NULL UNIQUE
);

CREATE TABLE observation (
    observation_id SERIAL PRIMARY KEY,
    proposal_id INT REFERENCES proposal (proposal_id),
    telescope_id INT NOT NULL REFERENCES telescope (telescope_id),
    data_release DATE,
    meta_release DATE
);

-- The telescope whose observations the mapping service updates.
INSERT INTO telescope (name) VALUES ('SALT');
