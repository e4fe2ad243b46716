/*
 * Saves a view's state together with a map of named Bundles so that they survive parceling.
 * writeToParcel writes the parent state, then the entry count, then all keys as one string array
 * and all bundles as one typed array. The parcel constructor reads them back in that same order,
 * so the two must change together. CREATOR sends both unmarshalling paths to that constructor and
 * passes a null class loader when none is given.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

import util.StringBuilderHelper;

public class ExtendableSavedState extends AbsSavedState {
   public final SimpleArrayMap<String, Bundle> states;
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
      public ExtendableSavedState createFromParcel(Parcel parcel) {
         return new ExtendableSavedState(parcel, null);
      }

      public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
         return new ExtendableSavedState(parcel, loader);
      }

      public ExtendableSavedState[] newArray(int size) {
         return new ExtendableSavedState[size];
      }
   };

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(getSuperState(), flags);
      int size = this.states.size();
      parcel.writeInt(size);
      String[] keys = new String[size];
      Bundle[] bundles = new Bundle[size];

      // Copies by index into parallel arrays, so key i pairs with bundle i, and the reader relies
      // on that pairing.
      for (int index = 0; index < size; ++index) {
         keys[index] = this.states.keyAt(index);
         bundles[index] = this.states.valueAt(index);
      }

      parcel.writeStringArray(keys);
      parcel.writeTypedArray(bundles, 0);
   }

   public String toString() {
      StringBuilder builder = StringBuilderHelper.newBuilder("ExtendableSavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" states=");
      builder.append(this.states);
      builder.append("}");
      return builder.toString();
   }
   public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      int size = parcel.readInt();
      String[] keys = new String[size];
      // readStringArray fills an array already sized from the count, so the count written earlier
      // must match the number of keys.
      parcel.readStringArray(keys);
      Bundle[] bundles = new Bundle[size];
      parcel.readTypedArray(bundles, Bundle.CREATOR);
      this.states = new SimpleArrayMap<>(size);

      for (int index = 0; index < size; ++index) {
         // A duplicate key would overwrite the earlier bundle, but keys taken from a map are
         // already distinct.
         this.states.put(keys[index], bundles[index]);
      }

   }
}
