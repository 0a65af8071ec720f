/*
 * Holds a gateway request as four final fields: branch id, pay model JSON, pay type and return
 * URL. It implements Parcelable so Android can pass it between components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order for the values to round-trip.
 */
package com.prilero.app.lib.dto.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class GatewayRequestParcelable implements Parcelable {
    private final int selectedBranchId;
    private final String jsonPayModel;
    private final int payType;
    private final String externalBackUrl;

    public GatewayRequestParcelable(final int selectedBranchId, final String jsonPayModel, final int payType, final String externalBackUrl) {
        this.selectedBranchId = selectedBranchId;
        this.jsonPayModel = jsonPayModel;
        this.payType = payType;
        this.externalBackUrl = externalBackUrl;
    }

    public int getSelectedBranchId() {
        return selectedBranchId;
    }

    public String getJsonPayModel() {
        return jsonPayModel;
    }

    public int getPayType() {
        return payType;
    }

    public String getExternalBackUrl() {
        return externalBackUrl;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: int, string, int, string.
     * Changing one side without the other would shift the values into the wrong fields.
     */
    protected GatewayRequestParcelable(Parcel in) {
        this.selectedBranchId = in.readInt();
        this.jsonPayModel = in.readString();
        this.payType = in.readInt();
        this.externalBackUrl = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel or to
     * allocate arrays of them.
     */
    public static final Creator<GatewayRequestParcelable> CREATOR = new Creator<GatewayRequestParcelable>() {
        @Override
        public GatewayRequestParcelable createFromParcel(Parcel in) {
            return new GatewayRequestParcelable(in);
        }

        @Override
        public GatewayRequestParcelable[] newArray(int size) {
            return new GatewayRequestParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.selectedBranchId);
        dest.writeString(this.jsonPayModel);
        dest.writeInt(this.payType);
        dest.writeString(this.externalBackUrl);
    }
}
