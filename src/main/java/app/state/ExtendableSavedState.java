/*
 * Saved view state that carries the parent's superstate plus a map of named child Bundles.
 * writeToParcel writes the superstate, then a count, then a string array of keys, then a typed
 * array of Bundles in matching order. The private parcel constructor reads them back in that same
 * order. CREATOR routes both createFromParcel forms to that constructor.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public ExtendableSavedState[] newArray(int n) {
            return new ExtendableSavedState[n];
        }
    };

    public final SimpleArrayMap<String, Bundle> childStates;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.childStates = new SimpleArrayMap<>();
    }

    private ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count must be read first, because both arrays are sized from it before they are
        // filled. On the write side, the count comes right after the superstate.
        int n = parcel.readInt();
        String[] stringArray = new String[n];
        parcel.readStringArray(stringArray);
        Bundle[] array = new Bundle[n];
        parcel.readTypedArray(array, Bundle.CREATOR);
        this.childStates = new SimpleArrayMap<>(n);
        // Index i of the key array pairs with index i of the Bundle array. Example: keys {"a","b"}
        // and bundles {B1,B2} give the entries a→B1 and b→B2.
        for (int i = 0; i < n; ++i) {
            this.childStates.put(stringArray[i], array[i]);
        }
    }

    @Override
    public String toString() {
        return new StringBuilder("ExtendableSavedState{").append(Integer.toHexString(System.identityHashCode(this))).append(" states=").append(this.childStates).append("}").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeParcelable(getSuperState(), n);
        // n is reused here. It held the write flags, which were already passed to the superstate
        // write; from this line on it holds the child count.
        n = this.childStates.size();
        parcel.writeInt(n);
        String[] array = new String[n];
        Bundle[] array2 = new Bundle[n];
        for (int i = 0; i < n; ++i) {
            array[i] = this.childStates.keyAt(i);
            array2[i] = this.childStates.valueAt(i);
        }
        parcel.writeStringArray(array);
        // The Bundles are written with flags 0, and in the same index order as the keys.
        parcel.writeTypedArray(array2, 0);
    }
}
