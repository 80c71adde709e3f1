/*
 * Runs the image servlets against one product set up once for the class. It is dave_i8's product
 * with an uploaded folder and one image set holding cells/a.png and cells/b.png, built by
 * Image2DJobsTest.newSetWithImages under a temporary folder. The static fields mpid, set, a and b
 * carry that product id, the set id and the two image-info ids to every test. Each servlet call
 * goes through run, which puts dave's top-level bean in the request's session before serving the
 * request with the given parameters. Tests check forwarded JSPs, response bodies and request
 * attributes, and some first add rows straight to the database.
 */
package edu.ucsd.ncmir.openccdb.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;
import edu.ucsd.ncmir.openccdb.handler.Image2DJobsTest;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class ImageServletsTest
{
	/**
	 * A ClassRule, so the folder lasts for the whole class, matching the one BeforeClass setup
	 * that stores files under it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	
	private static PortletTestSupport dave = null;
	private static int mpid, set;
	private static String a, b;
	
	//dave's product with an upload and a set holding its images a and b (cells/a.png, cells/b.png)
	@BeforeClass
	public static void setUp() throws Exception
	{
		dave = Image2DJobsTest.newSetWithImages("dave_i8", folder.getRoot(), "step", "save", "set_name", "dave's cells",
				"data_file_format", "-1", "resolution_unit_select", "-1", "person", "-1", "platform", "-1");
		// The product and set ids are read from dave's bean after the setup action, with the set
		// taken as the first of the bean's image sets.
		mpid = dave.getTopLevelBean().getCurrentProductID();
		set = dave.getTopLevelBean().getImage2DSectionBean().getImageSets().get(0).getImageSetId();
		Queries queries = new Queries(PortletTestSupport.UNIT);
		// Each image id is found by the end of its stored file path, which is microscopy_ plus the
		// product id followed by the file's path in the upload; + "" turns the id into a String.
		a = queries.executeQuery("SELECT i.imageInfoId FROM ImageInfo i WHERE i.filePath LIKE '%microscopy_" + mpid + "/cells/a.png'").get(0) + "";
		b = queries.executeQuery("SELECT i.imageInfoId FROM ImageInfo i WHERE i.filePath LIKE '%microscopy_" + mpid + "/cells/b.png'").get(0) + "";
		queries.cleanUp();
	}
	
	//runs the servlet on the request (parameters name, value, ...) with dave's session; returns the response
	private static MockHttpServletResponse run(HttpServlet servlet, MockHttpServletRequest request, String... nameValues) throws Exception
	{
		// The bean is set on each request's own session under the name the servlets look up, so
		// every call sees dave's current product and sets.
		request.getSession().setAttribute("LIFERAY_SHARED_dif_top_level_bean", dave.getTopLevelBean());
		return(PortletTestSupport.serve(servlet, request, new MockHttpServletResponse(), nameValues));
	}
	
	//a multipart POST with one file field
	private static MockHttpServletRequest upload(String filename, byte[] content) throws Exception
	{
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/FileUploadToolServlet");
		// The boundary XyZ must match the markers written into the body below.
		request.setContentType("multipart/form-data; boundary=XyZ");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// The headers are encoded as ISO-8859-1, one byte per character, so the multipart framing
		// stays exact around the binary file content.
		body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"image_file\"; filename=\"" + filename
				+ "\"\r\nContent-Type: image/png\r\n\r\n").getBytes("ISO-8859-1"));
		body.write(content);
		body.write("\r\n--XyZ--\r\n".getBytes("ISO-8859-1"));
		request.setContent(body.toByteArray());
		return(request);
	}
	
	@Test
	public void fileUploadToolStoresTheDisplayImageAndA100PixelThumbnailOnTheSet() throws Exception
	{
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		// A 300 × 200 image written as PNG. Only the thumbnail's width is checked below: it must
		// come out at 100 pixels.
		ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", image);
		
		MockHttpServletResponse response = run(new FileUploadToolServlet(), upload("cells.png", image.toByteArray()),
				"event", "upload", "ftype", "raw", "pkid", set + "");
		
		assertEquals("/file_upload_tool/display_thumbnail_from_db.jsp", response.getForwardedUrl());
		Queries queries = new Queries(PortletTestSupport.UNIT);
		ImageSets saved = (ImageSets) queries.find(ImageSets.class, set);
		queries.cleanUp();
		// The display file is stored exactly as the uploaded bytes.
		assertArrayEquals(image.toByteArray(), saved.getRawDisplayFile());
		assertEquals(100, ImageIO.read(new ByteArrayInputStream(saved.getRawThumbnailFile())).getWidth());
		try
		{
			// An empty file name with no content must be refused with a ServletException instead
			// of being stored.
			run(new FileUploadToolServlet(), upload("", new byte[0]), "event", "upload", "ftype", "raw", "pkid", set + "");
			throw new AssertionError("an upload with no file was taken");
		}
		catch(ServletException e)
		{  assertTrue(e.getMessage(), e.getMessage().contains("no image file was uploaded!"));  }
	}
	
	@Test
	public void retrieveImageFromDBServesTheThumbnailOrTheNotAvailableImageOrText() throws Exception
	{
		// For image_info with type thumbnail, the servlet returns the stored thumbnail bytes with
		// content type image/jpeg.
		MockHttpServletResponse response = run(new RetrieveImageFromDB(), new MockHttpServletRequest("GET", ""), "src", "image_info", "type", "thumbnail", "pk", a);
		Queries queries = new Queries(PortletTestSupport.UNIT);
		byte[] thumbnail = (byte[]) queries.executeQuery("SELECT i.thumbnailFile FROM ImageInfo i WHERE i.imageInfoId = " + a).get(0);
		queries.cleanUp();
		assertEquals("image/jpeg", response.getContentType());
		assertArrayEquals(thumbnail, response.getContentAsByteArray());
		
		response = run(new RetrieveImageFromDB(), new MockHttpServletRequest("GET", ""), "src", "image_info", "type", "display", "pk", a);
		// For type display the response equals the not-available JPEG under the webapp's images
		// folder, read here from the source tree.
		assertArrayEquals(Files.readAllBytes(new File("src/main/webapp/images/thumbnail_na.jpg").toPath()), response.getContentAsByteArray());
		
		// A pk of -1 gets the text message instead of an image.
		response = run(new RetrieveImageFromDB(), new MockHttpServletRequest("GET", ""), "src", "image_sets", "type", "thumbnail", "pk", "-1");
		assertTrue(response.getContentAsString().contains("Thumbnail not available"));
		
		// src image_set, unlike image_sets above, also gets the text message.
		response = run(new RetrieveImageFromDB(), new MockHttpServletRequest("GET", ""), "src", "image_set", "type", "thumbnail", "pk", set + "");
		assertTrue(response.getContentAsString().contains("Thumbnail not available"));
	}
	
	@Test
	public void thumbnailTreeGivesTheProductsSetsAsNodes() throws Exception
	{
		// The set is given a one-byte raw thumbnail before the tree is asked for its nodes.
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		((ImageSets) queries.find(ImageSets.class, set)).setRawThumbnailFile(new byte[] {1});
		queries.getTransaction().commit();
		queries.cleanUp();
		
		MockHttpServletResponse response = run(new ThumbnailTreeServlet(), new MockHttpServletRequest("GET", ""), "action", "get_nodes", "section", "product", "mpid", mpid + "");
		
		// Node fields are separated by |: the name with its apostrophe written as &#39;, the set
		// id, raw, and the RetrieveImageFromDB URL for the set's thumbnail.
		assertEquals("['dave&#39;s cells|" + set + "|raw|/openccdbdif-portlet/RetrieveImageFromDB?src=image_sets&type=thumbnail&pk=" + set + "']", response.getContentAsString());
	}
	
	@Test
	public void thumbnailsRetrieverGroupsTheProductsSetsOrNamesTheMissingParameter() throws Exception
	{
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "");
		MockHttpServletResponse response = run(new ThumbnailsRetrieverServlet(), request, "mpid", mpid + "", "psn", "dave_i8", "section", "4");
		
		assertEquals("/utils/display_thumbnails.jsp", response.getForwardedUrl());
		// all_thumbnails is a LinkedHashMap keyed by image set id.
		assertTrue(((LinkedHashMap) request.getAttribute("all_thumbnails")).containsKey(set));
		
		// Without psn the servlet forwards to the error JSP, with a message naming the missing
		// parameter.
		response = run(new ThumbnailsRetrieverServlet(), request = new MockHttpServletRequest("GET", ""), "mpid", mpid + "", "section", "4");
		assertEquals("/utils/error_displayer.jsp", response.getForwardedUrl());
		assertEquals("Invalid value for psn (null)!", request.getAttribute("error_message"));
	}
	
	@Test
	public void thumbnailsRetrieverKeepsTheSetsReconstructionBesideItsOwnSegmentation() throws Exception
	{
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		// Three ids are taken from the general sequence before the inserts so the rows can refer
		// to each other.
		int recon = queries.getGeneralSequenceValue(), segSet = queries.getGeneralSequenceValue(), seg = queries.getGeneralSequenceValue();
		queries.executeUpdate("INSERT INTO reconstructions (recon_id) VALUES (" + recon + ")");
		// The set is linked to the new reconstruction and also owns a segmentation set with one
		// segmentation and no reconstruction.
		queries.executeUpdate("INSERT INTO image_sets_used (id, image_set_id, recon_id) VALUES (nextval('general_sequence'), " + set + ", " + recon + ")");
		queries.executeUpdate("INSERT INTO segmentation_sets (segmentation_set_id, image_set_id) VALUES (" + segSet + ", " + set + ")");
		queries.executeUpdate("INSERT INTO segmentation (seg_id, segmentation_set_id) VALUES (" + seg + ", " + segSet + ")");
		queries.getTransaction().commit();
		queries.cleanUp();
		
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "");
		run(new ThumbnailsRetrieverServlet(), request, "mpid", mpid + "", "psn", "dave_i8", "section", "4");
		
		LinkedHashMap reconHash = (LinkedHashMap) ((LinkedHashMap) request.getAttribute("all_thumbnails")).get(set);
		// The set's inner map has two keys: the reconstruction's id, and Integer.MIN_VALUE for
		// segmentations made straight from the set, here just seg.
		assertEquals(new HashSet<Integer>(Arrays.asList(recon, Integer.MIN_VALUE)), reconHash.keySet());
		assertEquals(Arrays.asList(seg), reconHash.get(Integer.MIN_VALUE));
	}
	
	@Test
	public void rawImageManagerGivesTheSubfoldersMarkedIfTheyHoldImagesOfTheSet() throws Exception
	{
		String cells = "/microscopy_" + mpid + "/cells";
		
		// Listing the product folder gives one entry, for cells: name, mpid, path, set id and a
		// flag. The flag is 1 because cells holds a.png and b.png of the set.
		MockHttpServletResponse response = run(new RawImageManagerServlet(), new MockHttpServletRequest("GET", ""), "folder_name", "microscopy_" + mpid, "mpid", mpid + "", "iset_id", set + "");
		assertEquals("['cells|" + mpid + "|" + cells + "|" + set + "|1']", response.getContentAsString());
		
		response = run(new RawImageManagerServlet(), new MockHttpServletRequest("GET", ""), "folder_name", cells, "mpid", mpid + "", "iset_id", set + "");
		// One level down, deep is listed with flag 0, since none of the set's images are in it.
		assertEquals("['deep|" + mpid + "|" + cells + "/deep|" + set + "|0']", response.getContentAsString());
	}
	
	@Test
	public void rawImageManagerTakesAFolderNameWithAnApostrophe() throws Exception
	{
		int other = PortletTestSupport.newProduct(PortletTestSupport.newExperiment("dave_i8"), "dave_i8").getMpid();
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		// The path is inserted with the apostrophe doubled, which is how SQL writes o'brien inside
		// a string literal.
		queries.executeUpdate("INSERT INTO image_info (image_info_id, file_path, mpid) VALUES (nextval('general_sequence'), '/data/microscopy_" + other + "/o''brien/deep/c.png', " + other + ")");
		queries.getTransaction().commit();
		queries.cleanUp();
		
		// folder_name carries the apostrophe as is, and the expected path field gives it back
		// unescaped.
		MockHttpServletResponse response = run(new RawImageManagerServlet(), new MockHttpServletRequest("GET", ""), "folder_name", "microscopy_" + other + "/o'brien", "mpid", other + "", "iset_id", set + "");
		assertEquals("['deep|" + other + "|/microscopy_" + other + "/o'brien/deep|" + set + "|0']", response.getContentAsString());
	}
	
	@Test
	public void showRawImagesListsTheFolderOwnImagesMarkedIfInTheSet() throws Exception
	{
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "");
		// Each entry is id|file name|flag, with flag 1 for an image in the set;
		// current_image_info_ids holds the ids of the set's images.
		MockHttpServletResponse response = run(new ShowRawImagesServlet(), request, "mpid", mpid + "", "folder", "/microscopy_" + mpid + "/cells", "iset_id", set + "");
		
		assertEquals("/utils/show_raw_images.jsp", response.getForwardedUrl());
		assertEquals(new HashSet<String>(Arrays.asList(a + "|a.png|1", b + "|b.png|1")), new HashSet((List) request.getAttribute("image_info_ids")));
		assertEquals(new HashSet<String>(Arrays.asList(a, b)), request.getAttribute("current_image_info_ids"));
	}
}
