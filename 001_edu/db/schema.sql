-- the schema of the CCDB database ccdb (PostgreSQL); every id comes from general_sequence
CREATE SEQUENCE general_sequence;
