/*
 * Holds one whiteboard message as plain mutable data: an outer body wraps a MessageBean, which
 * pairs a type string with a WhiteboardBean, whose nested RectBean and list of ObjdataBean give
 * the object's bounds and points. Nothing is computed or checked here. Each getter hands back
 * exactly what its setter stored. A field never set reads as null for objects and strings and as 0
 * for numbers and coordinates.
 */
package shipin.bean;

import java.util.List;

/**
 * A whiteboard object this member sends to the room: the "whiteboard" message with the page it is
 * on, its kind, colour, bounding rect and, for a pen stroke, its points.
 */
public class WhiteBoardBody {
    /**
     * Null until setMessage is called. getMessage then returns that same instance, so changes made
     * through it show in this body.
     */
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * The envelope of the message: type names the kind of message and whiteboard carries its
     * payload. Both stay null until set.
     */
    public static class MessageBean {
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

        /**
         * Payload of one whiteboard object. Unset text fields stay null and unset numeric fields
         * stay 0, so a reader cannot tell a real page 0 or id 0 from a value that was never set.
         */
        public static class WhiteboardBean {
            private String colour;
            private String docserver;
            private String filedir;
            /**
             * currentpage and pagenum are stored independently. Nothing here keeps currentpage
             * within pagenum or checks that either is positive.
             */
            private int currentpage;
            private int fileid;
            private String filename;
            private int pagenum;
            private String imageurl;
            private int linewidth;
            private int objid;
            private String objtype;
            private String shapetype;
            /**
             * pointcount is its own field and is not derived from objdata. It matches the list's
             * size only if whoever fills the bean sets both to agree.
             */
            private int pointcount;
            private String sqlid;
            private String subcommand;
            /**
             * Null until setRect is called, including for kinds of object that only send points.
             */
            private RectBean rect;
            /**
             * Stored by reference: getObjdata returns the very list passed to setObjdata, so
             * adding to or clearing either one changes the bean. It stays null, not empty, until
             * set.
             */
            private List<ObjdataBean> objdata;

            public String getColour() {
                return colour;
            }

            public void setColour(String colour) {
                this.colour = colour;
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

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public int getPagenum() {
                return pagenum;
            }

            public void setPagenum(int pagenum) {
                this.pagenum = pagenum;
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

            public String getShapetype() {
                return shapetype;
            }

            public void setShapetype(String shapetype) {
                this.shapetype = shapetype;
            }

            public int getPointcount() {
                return pointcount;
            }

            public void setPointcount(int pointcount) {
                this.pointcount = pointcount;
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

            public RectBean getRect() {
                return rect;
            }

            public void setRect(RectBean rect) {
                this.rect = rect;
            }

            public List<ObjdataBean> getObjdata() {
                return objdata;
            }

            public void setObjdata(List<ObjdataBean> objdata) {
                this.objdata = objdata;
            }

            /**
             * Four independent floats. Nothing orders them, so top may exceed bottom or left
             * exceed right if a message carries them that way, and no width or height is derived
             * here.
             */
            public static class RectBean {
                private float top;
                private float left;
                private float bottom;
                private float right;

                public float getTop() {
                    return top;
                }

                public void setTop(float top) {
                    this.top = top;
                }

                public float getLeft() {
                    return left;
                }

                public void setLeft(float left) {
                    this.left = left;
                }

                public float getBottom() {
                    return bottom;
                }

                public void setBottom(float bottom) {
                    this.bottom = bottom;
                }

                public float getRight() {
                    return right;
                }

                public void setRight(float right) {
                    this.right = right;
                }

            }

            /**
             * One point of a stroke. The points keep the order of the objdata list; nothing here
             * sorts them or drops duplicates.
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
        }
    }
}
