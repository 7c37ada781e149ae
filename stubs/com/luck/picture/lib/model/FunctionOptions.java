// Stand-in for PictureSelector 1.x's FunctionOptions (com.luck.picture.lib.model): the picker options the callers set.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FunctionOptions {
    /** Media type: 1 images, 2 videos. */
    int type = 1;
    int maxSelectNum = 9;
    /** Select mode: 1 multiple, 2 single. */
    int selectMode = 1;
    List<LocalMedia> selectMedia = new ArrayList<>();

    public static class Builder {
        private final FunctionOptions options = new FunctionOptions();

        public Builder setType(int type) {
            options.type = type;
            return this;
        }

        public Builder setMaxSelectNum(int maxSelectNum) {
            options.maxSelectNum = maxSelectNum;
            return this;
        }

        public Builder setSelectMode(int selectMode) {
            options.selectMode = selectMode;
            return this;
        }

        public Builder setSelectMedia(List<LocalMedia> selectMedia) {
            options.selectMedia = selectMedia == null ? new ArrayList<LocalMedia>() : selectMedia;
            return this;
        }

        // The system picker offers no compression, crop, preview or grid settings; these are accepted as given.
        public Builder setCompress(boolean compress) {
            return this;
        }

        public Builder setEnablePixelCompress(boolean enable) {
            return this;
        }

        public Builder setEnableQualityCompress(boolean enable) {
            return this;
        }

        /**
         * The camera entry is not offered either, while PictureSelector shows a camera tile in its
         * grid when this is true.
         */
        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            return this;
        }

        public Builder setCheckNumMode(boolean checkNumMode) {
            return this;
        }

        public Builder setCompressQuality(int quality) {
            return this;
        }

        public Builder setImageSpanCount(int spanCount) {
            return this;
        }

        public Builder setCompressFlag(int flag) {
            return this;
        }

        public Builder setCompressW(int width) {
            return this;
        }

        public Builder setCompressH(int height) {
            return this;
        }

        public FunctionOptions create() {
            return options;
        }
    }
}
