/*
 * Models doodle annotations for one file as a tree: a file id owns a list of pages, each page owns
 * a list of shapes, and each shape owns a list of x/y points. Every level is a mutable holder
 * whose getters hand back the stored list itself, so changes a caller makes to a returned list
 * show up in the bean. The nested classes are static, so each can be built on its own without an
 * outer instance.
 */
package shipin.bean;

import java.util.List;

public class GraffitiInfo {

    private int fileId;
    /**
     * Starts null until set, and the same holds for graffitiData and coordinates below, so a walk
     * down the tree has to guard each list level.
     */
    private List<GraffitiPageBean> graffitiPage;

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public List<GraffitiPageBean> getGraffitiPage() {
        return graffitiPage;
    }

    public void setGraffitiPage(List<GraffitiPageBean> graffitiPage) {
        this.graffitiPage = graffitiPage;
    }

    public static class GraffitiPageBean {

        /**
         * An int, so an unset page reads as 0.
         */
        private int currentPage;
        private List<GraffitiDataBean> graffitiData;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public List<GraffitiDataBean> getGraffitiData() {
            return graffitiData;
        }

        public void setGraffitiData(List<GraffitiDataBean> graffitiData) {
            this.graffitiData = graffitiData;
        }

        public static class GraffitiDataBean {

            private int graffitiId;
            /**
             * Shape, text and colour are kept as free strings with no validation, so any accepted
             * values are defined outside this class.
             */
            private String graffitiShape;
            private String graffitiText;
            private String graffitiColor;
            private List<CoordinatesBean> coordinates;

            public int getGraffitiId() {
                return graffitiId;
            }

            public void setGraffitiId(int graffitiId) {
                this.graffitiId = graffitiId;
            }

            public String getGraffitiShape() {
                return graffitiShape;
            }

            public void setGraffitiShape(String graffitiShape) {
                this.graffitiShape = graffitiShape;
            }

            public String getGraffitiText() {
                return graffitiText;
            }

            public void setGraffitiText(String graffitiText) {
                this.graffitiText = graffitiText;
            }

            public String getGraffitiColor() {
                return graffitiColor;
            }

            public void setGraffitiColor(String graffitiColor) {
                this.graffitiColor = graffitiColor;
            }

            public List<CoordinatesBean> getCoordinates() {
                return coordinates;
            }

            public void setCoordinates(List<CoordinatesBean> coordinates) {
                this.coordinates = coordinates;
            }

            public static class CoordinatesBean {

                private float x;
                private float y;

                /**
                 * Declaring the two-argument constructor removes Java's implicit no-argument one,
                 * so this empty constructor keeps new CoordinatesBean() available; its x and y
                 * then start at 0f.
                 */
                public CoordinatesBean() {
                }

                public CoordinatesBean(float x, float y) {
                    this.x = x;
                    this.y = y;
                }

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
