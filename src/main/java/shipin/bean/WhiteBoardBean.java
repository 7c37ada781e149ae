/*
 * Carries one whiteboard or document-display event as a flat set of fields: file and page
 * identifiers, drawing settings such as colour, line width and shape type, a point list in objdata
 * and a bounding box in rect. Each field has a getter and setter with no checks, and nested
 * objects or lists stay null until set.
 */
package shipin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 直播白板和文档演示数据
 */
public class WhiteBoardBean {

		/**
		 * Each accessor below reads or writes the field of the same name, except
		 * getUserID/setUserID for userid and getSwitch/setSwitch for switchX.
		 */
		private String action;
		private String colour;
		private int currentpage;
		private String docid;
		private String docserver;
		private String domain;
		private String filedir;
		private int fileid;
		private String filename;
		private String imageurl;
		private int linewidth;
		private int objid;
		private String objtype;
		private int pagenum;
		/**
		 * pointcount is stored on its own; setObjdata does not update it, so it can differ from
		 * objdata.size() unless the caller sets both.
		 */
		private int pointcount;
		private RectBean rect;
		private String shapetype;
		private String sqlid;
		private String status;
		private String subcommand;
		/**
		 * switch is a Java keyword, so the field is named switchX and Gson's SerializedName maps
		 * it to the JSON key switch in both directions; renaming the field keeps that mapping,
		 * while removing the annotation breaks it.
		 */
		@SerializedName("switch")
		private String switchX;
		private int time;
		/**
		 * Under Gson, which maps fields rather than accessors, the JSON key is userid, taken from
		 * this field and not from the getUserID and setUserID method names.
		 */
		private int userid;
		private List<ObjdataBean> objdata;

	public String getDocid() {
		return docid;
	}

	public void setDocid(String docid) {
		this.docid = docid;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getFiledir() {
		return filedir;
	}

	public void setFiledir(String filedir) {
		this.filedir = filedir;
	}

	public int getPagenum() {
		return pagenum;
	}

	public void setPagenum(int pagenum) {
		this.pagenum = pagenum;
	}

	public String getDocserver() {
		return docserver;
	}

	public void setDocserver(String docserver) {
		this.docserver = docserver;
	}

	public String getSqlid() {
		return sqlid;
	}

	public void setSqlid(String sqlid) {
		this.sqlid = sqlid;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getTime() {
		return time;
	}

	public void setUserID(int userid) {
		this.userid = userid;
	}

	public int getUserID() {
		return userid;
	}

	public String getColour() {
		return colour;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}

	public int getCurrentpage() {
		return currentpage;
	}

	public void setCurrentpage(int currentpage) {
		this.currentpage = currentpage;
	}

	public int getFileid() {
		return fileid;
	}

	public void setFileid(int fileid) {
		this.fileid = fileid;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public int getLinewidth() {
		return linewidth;
	}

	public void setLinewidth(int linewidth) {
		this.linewidth = linewidth;
	}

	public int getObjid() {
		return objid;
	}

	public void setObjid(int objid) {
		this.objid = objid;
	}

	public String getObjtype() {
		return objtype;
	}

	public void setObjtype(String objtype) {
		this.objtype = objtype;
	}

	public int getPointcount() {
		return pointcount;
	}

	public void setPointcount(int pointcount) {
		this.pointcount = pointcount;
	}

	public RectBean getRect() {
		return rect;
	}

	public void setRect(RectBean rect) {
		this.rect = rect;
	}

	public String getShapetype() {
		return shapetype;
	}

	public void setShapetype(String shapetype) {
		this.shapetype = shapetype;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getSubcommand() {
		return subcommand;
	}

	public void setSubcommand(String subcommand) {
		this.subcommand = subcommand;
	}

	/**
	 * Overload that stores a number as its decimal string, so setSubcommand(3) leaves subcommand
	 * as "3" and getSubcommand returns that String.
	 */
	public void setSubcommand(int time) {
		this.subcommand = String.valueOf(time);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSwitch() {
		return switchX;
	}

	public void setSwitch(String switchX) {
		this.switchX = switchX;
	}


	public List<ObjdataBean> getObjdata() {
		return objdata;
	}

	public void setObjdata(List<ObjdataBean> objdata) {
		this.objdata = objdata;
	}

	/**
	 * One point of the drawn stroke; the objdata list keeps points in the order they were added,
	 * and x and y read as 0f when unset.
	 */
	public static class ObjdataBean {

		private float x;
		private float y;

		public float getX() {
			return x;
		}

		public void setX(float x) {
			this.x = x;
		}

		public float getY() {
			return y;
		}

		public void setY(float y) {
			this.y = y;
		}
	}

	/**
	 * Bounding box as four floats; nothing checks that left is at most right or that top and
	 * bottom relate in any way.
	 */
	public static class RectBean {

		private float bottom;
		private float left;
		private float right;
		private float top;

		public float getBottom() {
			return bottom;
		}

		public void setBottom(float bottom) {
			this.bottom = bottom;
		}

		public float getLeft() {
			return left;
		}

		public void setLeft(float left) {
			this.left = left;
		}

		public float getRight() {
			return right;
		}

		public void setRight(float right) {
			this.right = right;
		}

		public float getTop() {
			return top;
		}

		public void setTop(float top) {
			this.top = top;
		}
	}


}
