/*
 * Plain holder for one 2D image row of an mpid: its data type, thumbnail and display flags, and
 * file path, filled by the path finder from a query.
 */
package edu.ucsd.ccdb.wib.wib_path_finder;

public class ImageModel {
		/**
		 * Both ints stay -1 and the path null until a query row sets them.
		 */
		private int mpid=-1;
		private int dataType=-1;
		private boolean hasThumbnail=false;
		private boolean hasDisplay=false;
		private String wibImagePath=null;
	
		
		
		public int getMpid() {
			return mpid;
		}
		public void setMpid(int mpid) {
			this.mpid = mpid;
		}
		public int getDataType() {
			return dataType;
		}
		public void setDataType(int dataType) {
			this.dataType = dataType;
		}
		public boolean isHasThumbnail() {
			return hasThumbnail;
		}
		public void setHasThumbnail(boolean hasThumbnail) {
			this.hasThumbnail = hasThumbnail;
		}
		public boolean isHasDisplay() {
			return hasDisplay;
		}
		public void setHasDisplay(boolean hasDisplay) {
			this.hasDisplay = hasDisplay;
		}
		public String getWibImagePath() {
			return wibImagePath;
		}
		public void setWibImagePath(String wibImagePath) {
			this.wibImagePath = wibImagePath;
		}
}
