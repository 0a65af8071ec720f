/*
 * Image or video media descriptor that can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order and
 * with matching types; any mismatch shifts values into the wrong fields.
 */
package com.prilero.app.lib.dto.messaging;

import android.os.Parcel;
import android.os.Parcelable;

public class VmMediaItem implements Parcelable {
    public Type type;
    public String url;
    public String localPath;
    public String thumbUrl;
    public String caption;
    public int width;
    public int height;
    public long durationMs;

    public String title;
    public String subTitle;

    public int id;
    public boolean isUpdate;

    public VmMediaItem() {
    }

    protected VmMediaItem(Parcel in) {
        // Type.valueOf throws if the string is not IMAGE or VIDEO; the string comes from
        // type.name(), so a null type fails at write time.
        type = Type.valueOf(in.readString());
        url = in.readString();
        localPath = in.readString();
        thumbUrl = in.readString();
        caption = in.readString();
        width = in.readInt();
        height = in.readInt();
        durationMs = in.readLong();
        title = in.readString();
        subTitle = in.readString();
        id = in.readInt();
        // The boolean travels as a byte: nonzero reads as true, matching the 1 or 0 written below.
        isUpdate = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VmMediaItem> CREATOR = new Creator<VmMediaItem>() {
        @Override
        public VmMediaItem createFromParcel(Parcel in) {
            return new VmMediaItem(in);
        }

        @Override
        public VmMediaItem[] newArray(int size) {
            return new VmMediaItem[size];
        }
    };

    public enum Type {IMAGE, VIDEO}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeString(url);
        dest.writeString(localPath);
        dest.writeString(thumbUrl);
        dest.writeString(caption);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(durationMs);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeInt(id);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no special objects such as file descriptors.
        return 0;
    }
}
