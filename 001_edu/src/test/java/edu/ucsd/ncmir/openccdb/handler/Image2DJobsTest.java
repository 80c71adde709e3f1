/*
 * Drives the portlet's "2d_image" action for the image sets of a product. newUpload writes three
 * PNG files with their thumbnails and rows, as an upload would leave them. newSetWithImages opens
 * a product, saves a new set from the given fields and adds two of the uploaded images to it. The
 * tests start from that state to check editing a set with save_original, the prep view of a set,
 * adding a folder's images, and the save of the older Image2DHandler_org.
 */
package edu.ucsd.ncmir.openccdb.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.ucsd.ncmir.ccdb.jpa.ImageInfo;
import edu.ucsd.ncmir.ccdb.jpa.ImageSets;
import edu.ucsd.ncmir.ccdb.jpa.MicroscopyProducts;
import edu.ucsd.ncmir.ccdb.jpa.RawImages;
import edu.ucsd.ncmir.openccdb.PortletTestSupport;
import edu.ucsd.ncmir.openccdb.fileupload.util.ThumbnailCreator;
import edu.ucsd.ncmir.openccdb.util.Queries;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.table.DefaultTableModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.portlet.MockActionRequest;
import org.springframework.mock.web.portlet.MockActionResponse;

public class Image2DJobsTest
{
	/**
	 * JUnit makes a new empty folder for each test and removes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	//an upload of the product as the upload tool leaves it: the image files microscopy_<mpid>/cells/a.png, b.png and
	//cells/deep/c.png under folder, an image_info row with its thumbnail for each, all in the product's original set;
	//returns their image_info ids
	public static int[] newUpload(MicroscopyProducts product, File folder) throws Exception
	{
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		ImageSets original = new ImageSets();
		original.setImageSetId(queries.getGeneralSequenceValue());
		original.setMproductId(product);
		original.setOriginalSet(true);
		queries.persist(original);
		// Two images sit directly in cells and one in its subfolder deep; the folder test depends
		// on that split.
		String[] names = {"cells/a.png", "cells/b.png", "cells/deep/c.png"};
		int[] ids = new int[names.length];
		for (int i = 0; i < names.length; i++)
		{
			// Files go under microscopy_<mpid>, the layout that the folder parameters in the tests
			// name.
			File file = new File(folder, "microscopy_" + product.getMpid() + "/" + names[i]);
			file.getParentFile().mkdirs();
			// Widths grow by 20 for each image (40, 60, 80) and all are 30 high, so the three
			// files differ.
			ImageIO.write(new BufferedImage(40 + 20 * i, 30, BufferedImage.TYPE_INT_RGB), "png", file);
			ThumbnailCreator creator = new ThumbnailCreator();
			// Makes a 100-pixel square JPEG thumbnail at the path derived from the image's path;
			// its bytes are then stored in the row.
			String thumbnail = creator.generateSquareThumbnail(file.getPath(), creator.generateThumbnailFileName(file.getPath()), 100, "jpg");
			ImageInfo imageInfo = new ImageInfo();
			imageInfo.setImageInfoId(ids[i] = queries.getGeneralSequenceValue());
			imageInfo.setFilePath(file.getPath());
			imageInfo.setImageSize(file.length());
			imageInfo.setThumbnailFile(Files.readAllBytes(new File(thumbnail).toPath()));
			imageInfo.setMpid(product.getMpid());
			queries.persist(imageInfo);
			// Each RawImages row links one image_info to a set; here all three go to the original
			// set, and sets saved later get rows of their own.
			RawImages rawImages = new RawImages();
			rawImages.setId(queries.getGeneralSequenceValue());
			rawImages.setImageInfoId(imageInfo);
			rawImages.setRawImageSetId(original);
			queries.persist(rawImages);
		}
		queries.getTransaction().commit();
		queries.cleanUp();
		return(ids);
	}
	
	//the user opens the product, saves a new image set and puts the upload's images a and b into it
	public static PortletTestSupport newSetWithImages(String owner, File folder, String... saveFields) throws Exception
	{
		PortletTestSupport user = new PortletTestSupport(owner);
		MicroscopyProducts product = PortletTestSupport.newProduct(PortletTestSupport.newExperiment(owner), owner);
		int[] images = newUpload(product, folder);
		user.action("retrieve_product", "mpid", product.getMpid() + "", "log", "y");
		user.action("2d_image", saveFields);
		// The first set in the section bean is taken to be the one the save just made.
		String set = user.getTopLevelBean().getImage2DSectionBean().getImageSets().get(0).getImageSetId() + "";
		// With select_method "file", selected_image_info is repeated once per image, adding a and
		// b by their image_info ids.
		user.action("2d_image", "step", "add_to_imageset", "image_set_id", set, "select_method", "file", "folder",
				"microscopy_" + product.getMpid() + "/cells", "selected_image_info", images[0] + "", "selected_image_info", images[1] + "");
		return(user);
	}
	
	private static String[] fields(String step, String imagesetID, String setName, String notes)
	{
		// An empty imageset_id with step "save" makes a new set. The form lists pair
		// data_file_format 2 with JPEG, and the date is given month/day/year. person and platform
		// are -1, and z_resolution is left empty.
		return(new String[] {"step", step, "imageset_id", imagesetID, "set_name", setName, "magnification", "5000",
				"acquisition_date", "03/14/2009", "data_file_format", "2", "x_size", "512", "y_size", "256", "z_size", "1",
				"x_resolution", "1.5", "y_resolution", "1.5", "z_resolution", "", "resolution_unit_select", "nm", "notes", notes,
				"bit_depth", "8", "person", "-1", "platform", "-1", "digitizing_notes", "scanned"});
	}
	
	@Test
	public void saveMakesANewSetThenSaveOriginalEditsItAndTheSummaryFollows() throws Exception
	{
		PortletTestSupport alice = newSetWithImages("alice_i8", folder.getRoot(), fields("save", "", "first cells", "new"));
		ImageSets set = alice.getTopLevelBean().getImage2DSectionBean().getImageSets().get(0);
		
		// save_original with the set's id rewrites that set; the row reloaded below must carry the
		// new name and notes and stay not original.
		alice.action("2d_image", fields("save_original", set.getImageSetId() + "", "cells", "edited"));
		
		assertEquals("/product_summary.jsp", alice.renderParameter("jspPage"));
		Queries queries = new Queries(PortletTestSupport.UNIT);
		ImageSets saved = (ImageSets) queries.find(ImageSets.class, set.getImageSetId());
		queries.cleanUp();
		assertEquals("cells", saved.getSetName());
		assertEquals("edited", saved.getNotes());
		assertEquals(5000, saved.getMagnification().intValue());
		// The month/day/year input is stored and read back in year-month-day order.
		assertEquals("2009-03-14", saved.getAcquisitionDate().toString());
		assertEquals("JPEG", saved.getDataFileFormat().getFileFormat());
		assertEquals("nm", saved.getResolutionUnit().getLengthUnit());
		assertEquals(8, saved.getDigitizingInfo().getBitDepth().intValue());
		assertEquals(false, saved.getOriginalSet());
	}
	
	@Test
	public void prepShowsTheChosenSetWithItsImagesAndTheFormLists() throws Exception
	{
		PortletTestSupport bob = newSetWithImages("bob_i8", folder.getRoot(), fields("save", "", "bob's cells", ""));
		String set = bob.getTopLevelBean().getImage2DSectionBean().getImageSets().get(0).getImageSetId() + "";
		
		MockActionRequest request = bob.action("2d_image", "step", "prep", "image_set_id", set);
		
		assertEquals("/my_product_container.jsp", bob.renderParameter("jspPage"));
		assertEquals("/image_2d.jsp", bob.renderParameter("included_page"));
		assertEquals(set, request.getAttribute("image_set_id"));
		assertEquals(Boolean.TRUE, request.getAttribute("is_user_defined_image_set"));
		DefaultTableModel images = bob.getTopLevelBean().getImage2DSectionBean().getCurrentImageInfoListing();
		// Only a and b were added, so the listing has two rows, with the file name in column 1.
		assertEquals(2, images.getRowCount());
		assertEquals("a.png", images.getValueAt(0, 1));
		// Form list entries are value and label strings joined by "|".
		assertTrue(((List) request.getAttribute("resolution_unit")).contains("nm|nm/pixel"));
		assertTrue(((List) request.getAttribute("file_formats")).contains("2|JPEG"));
	}
	
	@Test
	public void addToImagesetPutsTheChosenImagesOrAFoldersImagesIntoTheSet() throws Exception
	{
		PortletTestSupport carol = newSetWithImages("carol_i8", folder.getRoot(), fields("save", "", "carol's cells", ""));
		int set = carol.getTopLevelBean().getImage2DSectionBean().getImageSets().get(0).getImageSetId();
		int mpid = carol.getTopLevelBean().getCurrentProductID();
		String deep = "/microscopy_" + mpid + "/cells/deep";
		// The set starts with the two images that newSetWithImages added.
		assertEquals(2, imagesOf("r.rawImageSetId.imageSetId = " + set).size());
		
		// Each folder_checkboxes value is a path followed by a number after "|". After this call
		// the set must hold only c.png from cells/deep: a and b are gone and nothing else from
		// cells is added.
		carol.action("2d_image", "step", "add_to_imageset", "image_set_id", set + "", "select_method", "folder",
				"folder_checkboxes", deep + "|1", "folder_checkboxes", "/microscopy_" + mpid + "/cells|2");
		
		List<String> paths = imagesOf("r.rawImageSetId.imageSetId = " + set);
		assertEquals(1, paths.size());
		assertTrue(paths.get(0).endsWith(deep + "/c.png"));
		//the original set keeps its three
		assertEquals(4, imagesOf("r.rawImageSetId.mproductId.mpid = " + mpid).size());
	}
	
	@Test
	public void theOlderHandlerSavesANewSetWhenTheProductHasSets() throws Exception
	{
		PortletTestSupport dave = newSetWithImages("dave_i8", folder.getRoot(), fields("save", "", "dave's cells", ""));
		String name = "older cells of " + dave.getTopLevelBean().getCurrentProductID();
		// The name ends in the product id, so the query below can expect exactly one set with it.
		String[] save = fields("save", null, name, "older");
		// The older handler is called directly, not through the portlet, on the session
		// newSetWithImages left, whose product already has sets.
		MockActionRequest request = new MockActionRequest("2d_image");
		request.setSession(dave.session);
		for (int i = 0; i < save.length; i += 2)
		{  request.addParameter(save[i], save[i + 1]);  }
		Queries queries = new Queries(PortletTestSupport.UNIT);
		queries.getTransaction().begin();
		// save runs inside the transaction begun here on the Queries passed in, so the new set is
		// written only by the commit that follows.
		new Image2DHandler_org().save(request, new MockActionResponse(), queries);
		queries.getTransaction().commit();
		queries.cleanUp();
		
		queries = new Queries(PortletTestSupport.UNIT);
		List<String> notes = queries.executeQuery("SELECT s.notes FROM ImageSets s WHERE s.setName = '" + name + "'");
		queries.cleanUp();
		assertEquals(1, notes.size());
		assertEquals("older", notes.get(0));
	}
	
	private static List<String> imagesOf(String condition) throws Exception
	{
		Queries queries = new Queries(PortletTestSupport.UNIT);
		List<String> paths = queries.executeQuery("SELECT r.imageInfoId.filePath FROM RawImages r WHERE " + condition);
		queries.cleanUp();
		return(paths);
	}
}
