package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One subject picked for a test: its code, the chosen year and question-count positions in the
 * subject's lists, and the chosen topics. Parcelable so the pick survives recreation.
 */
public class SubjectSelection implements Parcelable {
    public String code = "";
    public int yearIndex = 0;
    public int questionIndex = 0;
    public List<String> topics = new ArrayList<>();

    public SubjectSelection() {
    }

    public SubjectSelection(Parcel in) {
        code = in.readString();
        yearIndex = in.readInt();
        questionIndex = in.readInt();
        topics = new ArrayList<>();
        in.readStringList(topics);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeInt(yearIndex);
        dest.writeInt(questionIndex);
        dest.writeStringList(topics);
    }

    public static final Creator<SubjectSelection> CREATOR = new Creator<SubjectSelection>() {
        @Override
        public SubjectSelection createFromParcel(Parcel in) {
            return new SubjectSelection(in);
        }

        @Override
        public SubjectSelection[] newArray(int size) {
            return new SubjectSelection[size];
        }
    };
}
