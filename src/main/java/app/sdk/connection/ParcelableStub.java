/*
 * Parcelable carrying no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing. An unparcelled instance is therefore always empty. CREATOR is the static field Android
 * reads to rebuild instances and arrays.
 */
package app.sdk.connection;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableStub implements Parcelable {

    public static final Creator<ParcelableStub> CREATOR = new Creator() {
        @Override
        public ParcelableStub createFromParcel(Parcel parcel) {
            return new ParcelableStub(parcel);
        }

        @Override
        public ParcelableStub[] newArray(int size) {
            return new ParcelableStub[size];
        }
    };

    public ParcelableStub() {
    }

    public ParcelableStub(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
