-- the views and the table that native SQL of the portlet, its servlets and tools reads (beside the entity tables)

-- who may do what with a product: its owner (microscopy_products.portal_screenname) may read, share and write it;
-- a ccdb_data_permission row on a product grants its flags to its person, or to each person of its group
-- (group_of_people); one row per product and screen name, a flag set if any of those grants sets it;
-- project_id is the product's project through its experiment
CREATE VIEW ccdb_permission_view AS
SELECT mpid, project_id, image_basename, portal_screenname,
	bool_or(canread) AS canread, bool_or(canshare) AS canshare, bool_or(canwrite) AS canwrite
FROM (
	SELECT m.mpid, e.project_id, m.image_basename, m.portal_screenname, true AS canread, true AS canshare, true AS canwrite
	FROM microscopy_products m LEFT JOIN experiment e ON e.experiment_id = m.experiment_experiment_id
	WHERE m.portal_screenname IS NOT NULL
	UNION ALL
	SELECT m.mpid, e.project_id, m.image_basename, p.portal_screenname,
		coalesce(d.can_read, false), coalesce(d.can_share, false), coalesce(d.can_write, false)
	FROM ccdb_data_permission d
	JOIN microscopy_products m ON m.mpid = d.microscopy_product_id
	LEFT JOIN experiment e ON e.experiment_id = m.experiment_experiment_id
	JOIN persons_2 p ON p.person_id = d.person_id
		OR p.person_id IN (SELECT g.person_id FROM group_of_people g WHERE g.group_id = d.group_id)
	WHERE p.portal_screenname IS NOT NULL
) grants
GROUP BY mpid, project_id, image_basename, portal_screenname;

-- the projects of a screen name: those it owns (project.portal_screenname) and those a ccdb_data_permission row
-- on the project (no product) gives to its person or to each person of its group
CREATE VIEW ccdb_project_permission_view AS
SELECT project_id, portal_screenname FROM project WHERE portal_screenname IS NOT NULL
UNION
SELECT d.project_id, p.portal_screenname
FROM ccdb_data_permission d
JOIN persons_2 p ON p.person_id = d.person_id
	OR p.person_id IN (SELECT g.person_id FROM group_of_people g WHERE g.group_id = d.group_id)
WHERE d.project_id IS NOT NULL AND d.microscopy_product_id IS NULL AND p.portal_screenname IS NOT NULL;

-- every product of the projects of a screen name (ccdb_project_permission_view), through the product's experiment
CREATE VIEW dif_projects_products_view AS
SELECT m.mpid, v.project_id, v.portal_screenname
FROM microscopy_products m
JOIN experiment e ON e.experiment_id = m.experiment_experiment_id
JOIN ccdb_project_permission_view v ON v.project_id = e.project_id;

-- the images (raw_images) of the image sets a user made from other sets: the sets that are the result of a
-- processed_image_sets row
CREATE VIEW dif_user_defined_imaget_sets_with_image_data AS
SELECT r.raw_image_set_id AS image_set_id, r.image_info_id
FROM raw_images r
WHERE r.raw_image_set_id IN (SELECT result_image_set_id FROM processed_image_sets);

-- the images (raw_images) of the original image sets: the sets that are no processed_image_sets result
CREATE VIEW dif_original_imaget_sets_with_image_data AS
SELECT r.raw_image_set_id AS image_set_id, r.image_info_id
FROM raw_images r
WHERE r.raw_image_set_id NOT IN (SELECT result_image_set_id FROM processed_image_sets WHERE result_image_set_id IS NOT NULL);

-- the 2D images of a product that have a web image browser file (image_info.wib_url); data_type 1 is 2D
-- (WIB_path_finder.IMAGE2D)
CREATE VIEW wib_2d_view AS
SELECT i.mpid, 1 AS data_type, (i.thumbnail_file IS NOT NULL)::int AS has_thumbnail,
	(i.display_file IS NOT NULL)::int AS has_display, i.wib_url AS wib_file
FROM image_info i;

-- the data files of a product (ccdb_data_mapping) as web image browser data: datatype 3 for a segmentation,
-- 2 for a reconstruction, else 1 (an image set); wib_url is the mapped file path
CREATE VIEW wib_3d_data_view AS
SELECT CASE WHEN d.seg_id IS NOT NULL THEN 3 WHEN d.recon_id IS NOT NULL THEN 2 ELSE 1 END AS datatype,
	d.image_set_id AS image2d_id, d.recon_id, d.seg_id, d.file_path AS wib_url, d.mpid
FROM ccdb_data_mapping d;

-- the display images of a product uploaded with the file upload tool: raw (2D), recon and seg
CREATE TABLE web_image_files (mproduct_id INTEGER NOT NULL, r_display_file BYTEA, v_display_file BYTEA, s_display_file BYTEA, PRIMARY KEY (mproduct_id));
