/*
 * Models one whiteboard message as three levels: an outer holder with a single message, a message
 * with a type string and a whiteboard payload, and the payload with file, page and object fields
 * plus two nested parts. One nested part, ObjdataBean, carries text attributes (colour, font, size
 * and the string itself), and the other, RectBean, holds a float box. Every class is a plain
 * mutable holder with no checks, and any nested object stays null until set.
 */
package shipin.bean;

/**
 * 直播白板数据
 */
public class TextWhiteBoardBean {

	/**
	 * Null until set, so calling getMessage().getWhiteboard() on an empty bean throws
	 * NullPointerException at the first step.
	 */
	private MessageBean message;

	public MessageBean getMessage() {
		return message;
	}

	public void setMessage(MessageBean message) {
		this.message = message;
	}

	public static class MessageBean {

		/**
		 * Kept as a free string; nothing here restricts its values or ties them to the whiteboard
		 * fields.
		 */
		private String type;
		private WhiteboardBean whiteboard;

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public WhiteboardBean getWhiteboard() {
			return whiteboard;
		}

		public void setWhiteboard(WhiteboardBean whiteboard) {
			this.whiteboard = whiteboard;
		}

		public static class WhiteboardBean {

			/**
			 * Page fields are ints and read as 0 when unset, so a 0 cannot be told apart from a
			 * missing value.
			 */
			private int currentpage;
			private String docserver;
			private String filedir;
			private int fileid;
			private String filename;
			/**
			 * Here objdata is a single text-attribute object, whereas WhiteBoardBean.objdata is a
			 * list of points; the two are separate nested classes and cannot be swapped.
			 */
			private ObjdataBean objdata;
			private int objid;
			private String objtype;
			private int pagenum;
			private RectBean rect;
			private String sqlid;
			private String subcommand;

			public int getCurrentpage() {
				return currentpage;
			}

			public void setCurrentpage(int currentpage) {
				this.currentpage = currentpage;
			}

			public String getDocserver() {
				return docserver;
			}

			public void setDocserver(String docserver) {
				this.docserver = docserver;
			}

			public String getFiledir() {
				return filedir;
			}

			public void setFiledir(String filedir) {
				this.filedir = filedir;
			}

			public int getFileid() {
				return fileid;
			}

			public void setFileid(int fileid) {
				this.fileid = fileid;
			}

			public String getFilename() {
				return filename;
			}

			public void setFilename(String filename) {
				this.filename = filename;
			}

			public ObjdataBean getObjdata() {
				return objdata;
			}

			public void setObjdata(ObjdataBean objdata) {
				this.objdata = objdata;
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

			public int getPagenum() {
				return pagenum;
			}

			public void setPagenum(int pagenum) {
				this.pagenum = pagenum;
			}

			public RectBean getRect() {
				return rect;
			}

			public void setRect(RectBean rect) {
				this.rect = rect;
			}

			public String getSqlid() {
				return sqlid;
			}

			public void setSqlid(String sqlid) {
				this.sqlid = sqlid;
			}

			public String getSubcommand() {
				return subcommand;
			}

			public void setSubcommand(String subcommand) {
				this.subcommand = subcommand;
			}

			public static class ObjdataBean {

				private String colour;
				private String fontlib;
				private int fontsize;
				private String string;

				public String getColour() {
					return colour;
				}

				public void setColour(String colour) {
					this.colour = colour;
				}

				public String getFontlib() {
					return fontlib;
				}

				public void setFontlib(String fontlib) {
					this.fontlib = fontlib;
				}

				public int getFontsize() {
					return fontsize;
				}

				public void setFontsize(int fontsize) {
					this.fontsize = fontsize;
				}

				public String getString() {
					return string;
				}

				public void setString(String string) {
					this.string = string;
				}
			}

			/**
			 * A distinct type from WhiteBoardBean.RectBean despite the same four float fields, so
			 * a rectangle from one bean must be copied field by field into the other.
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
	}
}
