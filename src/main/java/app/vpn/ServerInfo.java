package app.vpn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's country, as picked on the country screens. It travels between them as a Parcelable
 * extra; name is what the screens show.
 */
public enum ServerInfo implements Parcelable {
    INDIA("India"),
    INDONESIA("Indonesia"),
    PAKISTAN("Pakistan"),
    SINGAPORE("Singapore"),
    UNITED_STATES("United States");

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        @Override
        public ServerInfo createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };

    public final String name;

    ServerInfo(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
