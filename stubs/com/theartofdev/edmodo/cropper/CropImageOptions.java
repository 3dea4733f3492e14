// Stand-in for the image cropper's options: the share of each edge the crop trims and the quality of the JPEG it writes.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.insetRatio = in.readFloat();
            options.outputQuality = in.readInt();
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };

    /**
     * Only two settings exist here, while the library's options also carry crop shape, aspect
     * ratio, output size and more.
     */
    float insetRatio = 0.1f;
    int outputQuality = 90;

    public void validate() {
        if (insetRatio < 0 || insetRatio >= 0.5f) {
            throw new IllegalArgumentException("Cannot set inset ratio to a number < 0 or >= 0.5");
        }
        if (outputQuality < 0 || outputQuality > 100) {
            throw new IllegalArgumentException("Cannot set output quality to a number < 0 or > 100");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(insetRatio);
        dest.writeInt(outputQuality);
    }
}
