-- the lookup rows that the jobs read and nobody enters

-- length and thickness units (normalized to nm): resolution, voxel scale, spot size, z resolution and z step
INSERT INTO length_measurement (length_unit, normalized_value) VALUES ('nm', 1), ('um', 1000), ('mm', 1000000);
INSERT INTO thickness (thickness_unit, normalized_value) VALUES ('nm', 1), ('um', 1000), ('mm', 1000000);

-- time units (normalized to s): frame and stimulation intervals of a time series
INSERT INTO time (time_unit, normalized_value) VALUES ('ms', 0.001), ('s', 1), ('min', 60), ('h', 3600);

-- accelerating voltage units (normalized to V)
INSERT INTO voltages (voltage_unit, normalized_value) VALUES ('V', 1), ('kV', 1000);

-- the status a product gets when it is first opened for data input (ProductOperationsHandler)
INSERT INTO data_input_statuses (status_id, status) VALUES (10, 'data input in progress');

-- the imaging product types, by the ids ProductTypesHandler gives them
INSERT INTO imaging_product_types (imaging_product_type_id, imaging_product_type) VALUES
	(1, 'mosaic'), (2, 'optical section series'), (3, 'serial section series'), (4, 'survey section'),
	(5, 'through focus series'), (6, 'tilt series'), (7, 'time series');

-- the file formats of 2D image sets: purpose 1000 (Image2DHandler)
INSERT INTO file_format_purposes (file_format_purpose_id, purpose) VALUES (1000, 'image 2D');
INSERT INTO file_formats (file_format_id, file_format) VALUES (1, 'TIFF'), (2, 'JPEG'), (3, 'MRC');
INSERT INTO file_format_mappings (file_format_mapping_id, file_format_id, purpose_id) VALUES (1, 1, 1000), (2, 2, 1000), (3, 3, 1000);
