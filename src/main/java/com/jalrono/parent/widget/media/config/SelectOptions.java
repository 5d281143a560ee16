package com.jalrono.parent.widget.media.config;

/**
 * Options of the image picker (SelectImageActivity), built with Builder. The picker takes one image
 * from the device's gallery and writes it, cropped to the crop size, to rxt_crop.jpg at the
 * external storage root; count, camera and crop model are not used.
 */
public class SelectOptions {
    private int mCropWidth;
    private int mCropHeight;
    private Callback mCallback;

    private SelectOptions() {
    }

    public int getCropWidth() {
        return mCropWidth;
    }

    public int getCropHeight() {
        return mCropHeight;
    }

    public Callback getCallback() {
        return mCallback;
    }

    public static class Builder {
        private SelectOptions mOptions;

        public Builder() {
            mOptions = new SelectOptions();
        }

        public Builder setSelectCount(int selectCount) {
            return this;
        }

        public Builder setHasCam(boolean hasCam) {
            return this;
        }

        public Builder setCropModel(int cropModel) {
            return this;
        }

        /**
         * Size in pixels of the cropped image, for example 1024 x 768.
         */
        public Builder setCrop(int width, int height) {
            mOptions.mCropWidth = width;
            mOptions.mCropHeight = height;
            return this;
        }

        public Builder setCallback(Callback callback) {
            mOptions.mCallback = callback;
            return this;
        }

        public SelectOptions build() {
            return mOptions;
        }
    }

    /**
     * Receives one path: that of rxt_crop.jpg, which holds the cropped image.
     */
    public interface Callback {
        void doSelected(String[] images);
    }
}
