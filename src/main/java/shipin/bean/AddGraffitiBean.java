/*
 * Models the message as nested beans. The outer object holds a MessageBean with a type and a
 * WhiteboardBean. The WhiteboardBean places one object on a page of a file and gives its colour,
 * subcommand, kind, optional text, bounding rect and points. Points reuse the coordinate bean
 * nested in GraffitiInfo, so stroke data has the same shape in both classes. Each level has
 * getters and setters, so an instance can be built and read back.
 */
package shipin.bean;

import java.util.List;

/**
 * The "addgraffiti" whiteboard message a room member sends when a stroke is drawn or redone.
 */
public class AddGraffitiBean {
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public static class MessageBean {
        /**
         * type is free text; the class comment gives "addgraffiti" as this message's kind.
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
             * fileid and currentpage together place the object on one page of one file. Both are
             * ints and are 0 if never set.
             */
            private int fileid;
            private int currentpage;
            /**
             * Colour is kept as text with no parsing or format check here.
             */
            private String colour;
            /**
             * objid names the object; it is 0 when unset, so an id of 0 cannot be told apart from
             * a missing id.
             */
            private int objid;
            /**
             * subcommand and objtype are free strings; this class fixes no allowed values.
             */
            private String subcommand;
            private String objtype;
            /**
             * Text content, if any; it stays null until set.
             */
            private String string;
            /**
             * rect is a separate object and stays null unless set, so code reading it must check
             * for null first.
             */
            private RectBean rect;
            /**
             * Points use GraffitiInfo's nested CoordinatesBean, not shipin.bean.Coordinates, so
             * the two point types are not interchangeable.
             */
            private List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean> objdata;

            public int getFileid() {
                return fileid;
            }

            public void setFileid(int fileid) {
                this.fileid = fileid;
            }

            public int getCurrentpage() {
                return currentpage;
            }

            public void setCurrentpage(int currentpage) {
                this.currentpage = currentpage;
            }

            public String getColour() {
                return colour;
            }

            public void setColour(String colour) {
                this.colour = colour;
            }

            public int getObjid() {
                return objid;
            }

            public void setObjid(int objid) {
                this.objid = objid;
            }

            public String getSubcommand() {
                return subcommand;
            }

            public void setSubcommand(String subcommand) {
                this.subcommand = subcommand;
            }

            public String getObjtype() {
                return objtype;
            }

            public void setObjtype(String objtype) {
                this.objtype = objtype;
            }

            public String getString() {
                return string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public RectBean getRect() {
                return rect;
            }

            public void setRect(RectBean rect) {
                this.rect = rect;
            }

            public List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean> getObjdata() {
                return objdata;
            }

            /**
             * Stores the list reference as given, so later changes to that list show through this
             * bean.
             */
            public void setObjdata(List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean> objdata) {
                this.objdata = objdata;
            }

            /**
             * Holds the four edges as floats. Nothing here checks that left is at most right or
             * that top is at most bottom.
             */
            public static class RectBean {
                private float left;
                private float top;
                private float right;
                private float bottom;

                public float getLeft() {
                    return left;
                }

                public void setLeft(float left) {
                    this.left = left;
                }

                public float getTop() {
                    return top;
                }

                public void setTop(float top) {
                    this.top = top;
                }

                public float getRight() {
                    return right;
                }

                public void setRight(float right) {
                    this.right = right;
                }

                public float getBottom() {
                    return bottom;
                }

                public void setBottom(float bottom) {
                    this.bottom = bottom;
                }
            }
        }
    }
}
