/*
 * Groups a string-keyed map of GraffitiPath objects with the page number and file id they belong
 * to; here the file id is a String, unlike the int fileId in GraffitiInfo, so moving between the
 * two needs a conversion.
 */
package shipin.bean;

import java.util.Map;

import shipin.view.Graffiti.GraffitiPath;

public class GraffitiPathPage {

    private Map<String,GraffitiPath> mPathMap;
    private int currentPage;
    private String fileid;

    public Map<String, GraffitiPath> getmPathMap() {
        return mPathMap;
    }

    public void setmPathMap(Map<String, GraffitiPath> mPathMap) {
        this.mPathMap = mPathMap;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }


    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }


    @Override
    public String toString() {
        // mPathMap may be unset here; a null map is printed as "null".
        return "{" +
                "mPathMap=" + mPathMap +
                ", currentPage=" + currentPage +
                ", fileid=" + fileid +
                '}';
    }
}
