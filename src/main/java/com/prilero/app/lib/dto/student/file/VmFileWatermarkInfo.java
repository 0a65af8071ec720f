/*
 * Holds watermark settings for file playback: an enable flag, two second counts, a position, an
 * image URL and whether to show the current user's info. It implements Parcelable and
 * Serializable, so the same object can travel in an Android Parcel or through Java serialization.
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order. CREATOR
 * is how Android reaches that constructor.
 */
package com.prilero.app.lib.dto.student.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilero.app.lib.enums.WatermarkPositionTypes;

import java.io.Serializable;

public class VmFileWatermarkInfo  implements Parcelable, Serializable {

    /**
     * Java serialization checks this id on read; keep it only while the field set stays compatible
     * with stored instances.
     */
    private static final long serialVersionUID = 1L;
    public Boolean enable_watermark;
    public Integer distance_seconds;
    public Integer duration_seconds;
    public WatermarkPositionTypes position;
    public String image_url;
    public Boolean show_user_info;
    public String current_user_info;

    public VmFileWatermarkInfo() {
    }

    public VmFileWatermarkInfo(Boolean enable_watermark, Integer distance_seconds, Integer duration_seconds, WatermarkPositionTypes position, String image_url, Boolean show_user_info, String current_user_info) {
        this.enable_watermark = enable_watermark;
        this.distance_seconds = distance_seconds;
        this.duration_seconds = duration_seconds;
        this.position = position;
        this.image_url = image_url;
        this.show_user_info = show_user_info;
        this.current_user_info = current_user_info;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; changing one without the other
     * shifts every later field into the wrong slot.
     */
    protected VmFileWatermarkInfo(Parcel in) {
        // readValue with a class loader restores boxed values including null, which primitive
        // reads such as readInt could not represent.
        this.enable_watermark = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.distance_seconds = (Integer) in.readValue(Integer.class.getClassLoader());
        this.duration_seconds = (Integer) in.readValue(Integer.class.getClassLoader());
        String tmpPosition = in.readString();
        // The enum arrives as its name, so null stays null. valueOf throws
        // IllegalArgumentException if the name is no longer a constant of WatermarkPositionTypes.
        this.position = tmpPosition == null ? null : WatermarkPositionTypes.valueOf(tmpPosition);
        this.image_url = in.readString();

        show_user_info = (Boolean) in.readValue(Boolean.class.getClassLoader());
        current_user_info = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.enable_watermark);
        dest.writeValue(this.distance_seconds);
        dest.writeValue(this.duration_seconds);
        // Writes the enum's name, or null when unset, for the Parcel constructor to turn back with
        // valueOf.
        dest.writeString(this.position == null ? null : this.position.name());
        dest.writeString(this.image_url);

        dest.writeValue(this.show_user_info);
        dest.writeString(this.current_user_info);
    }

    /**
     * Parcelable requires this public static CREATOR field; Android calls it to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<VmFileWatermarkInfo> CREATOR = new Creator<VmFileWatermarkInfo>() {
        @Override
        public VmFileWatermarkInfo createFromParcel(Parcel source) {
            return new VmFileWatermarkInfo(source);
        }

        @Override
        public VmFileWatermarkInfo[] newArray(int size) {
            return new VmFileWatermarkInfo[size];
        }
    };

    @Override
    public String toString() {


        // Unlike the factor DTOs, this prints field names and keeps null as text.
        return "VmFileWatermarkInfo{" +
                "enable_watermark=" + enable_watermark +
                ", distance_seconds=" + distance_seconds +
                ", duration_seconds=" + duration_seconds +
                ", position=" + position +
                ", image_url='" + image_url + '\'' +
                ", show_user_info=" + show_user_info +
                ", current_user_info='" + current_user_info + '\'' +
                '}';
    }
}
