/*
 * Typed holder for custom attributes read from layout XML. parse turns one attribute set into a
 * name, a type code and a boxed value, and both constructors pass that value through setValue into
 * the single field the code selects. Codes as parse assigns them: 1 integer, 2 float, 3 color, 4
 * color drawable, 5 string, 6 boolean, 7 dimension.
 */
package y;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holds one named attribute value. mType is its type code, and the value sits in mIntegerValue,
 * mFloatValue, mStringValue, mBooleanValue or mColorValue depending on that code.
 */
public class ConstraintAttribute {
  /**
   * Only the field that matches mType is written. The others keep their defaults of 0, 0.0, null
   * or false.
   */
  public int mIntegerValue;
  public float mFloatValue;
  public String mStringValue;
  public boolean mBooleanValue;
  public int mColorValue;
  public String mName;
  /**
   * Codes 1 to 7 are the ones parse sets. Any other code, 0 included, leaves every value field
   * untouched.
   */
  public int mType;
  
  /**
   * Copies the name and type code from the source and takes only a new value.
   */
  public ConstraintAttribute(ConstraintAttribute source, Object value) {
    // source must not be null. value must be of the boxed class that source.mType expects, for
    // example a Float for code 2 or 7, or setValue throws ClassCastException after name and type
    // are already copied.
    this.mName = source.mName;
    this.mType = source.mType;
    setValue(value);
  }
  
  /**
   * Nothing checks that value fits type here. A mismatch surfaces as a ClassCastException from
   * setValue.
   */
  public ConstraintAttribute(String name, int type, Object value) {
    this.mName = name;
    this.mType = type;
    setValue(value);
  }
  
  /**
   * Reads one attribute set into at most one entry. Only the last name and the last value read are
   * kept, and nothing is added unless both are non-null. An existing entry with the same name is
   * replaced.
   */
  public static void parse(Context context, XmlPullParser parser, HashMap<String, ConstraintAttribute> custom) {
    TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.CustomAttribute);
    // getIndexCount counts only attributes that are actually present, so absent ones are never
    // visited in the loop.
    int count = typedArray.getIndexCount();
    String name = null;
    Object value = null;
    // type stays 0 when no value attribute is present. value is then null too, so nothing is
    // stored.
    int type = 0;
    for (int i = 0; i < count; i++) {
      int index = typedArray.getIndex(i);
      if (index == R.styleable.CustomAttribute_attributeName) {
        name = typedArray.getString(index);
        // Attribute names are stored with a capitalised first letter
        if (name != null && name.length() > 0) {
          // For example, "alpha" becomes "Alpha". An empty name is kept as is.
          name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        }
      } else if (index == R.styleable.CustomAttribute_customBoolean) {
        // Each value branch sets both value and type, so when a set holds several value attributes
        // the one read last wins. For example, customBoolean followed by customIntegerValue ends
        // with type 1 and the integer.
        value = Boolean.valueOf(typedArray.getBoolean(index, false));
        type = 6;
      } else if (index == R.styleable.CustomAttribute_customColorValue) {
        // Colors and color drawables are read the same way and differ only in the type code, 3
        // against 4.
        value = Integer.valueOf(typedArray.getColor(index, 0));
        type = 3;
      } else if (index == R.styleable.CustomAttribute_customColorDrawableValue) {
        value = Integer.valueOf(typedArray.getColor(index, 0));
        type = 4;
      } else if (index == R.styleable.CustomAttribute_customPixelDimension) {
        // The unit is TypedValue.COMPLEX_UNIT_DIP, so the dimension is scaled by density once more.
        // At density 2.0, 10 becomes 20.
        value = Float.valueOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, typedArray.getDimension(index, 0.0F), context.getResources().getDisplayMetrics()));
        type = 7;
      } else if (index == R.styleable.CustomAttribute_customDimension) {
        // getDimension already converts to pixels by the unit written in the resource, so unlike
        // the branch above it scales only once.
        value = Float.valueOf(typedArray.getDimension(index, 0.0F));
        type = 7;
      } else if (index == R.styleable.CustomAttribute_customFloatValue) {
        // An absent float reads as NaN, and an absent integer as -1.
        value = Float.valueOf(typedArray.getFloat(index, Float.NaN));
        type = 2;
      } else if (index == R.styleable.CustomAttribute_customIntegerValue) {
        value = Integer.valueOf(typedArray.getInteger(index, -1));
        type = 1;
      } else if (index == R.styleable.CustomAttribute_customStringValue) {
        // getString can return null. A null value means nothing is stored, even when a name was
        // found.
        value = typedArray.getString(index);
        type = 5;
      }
    } 
    // The entry is built with the main constructor, so the type and value chosen above go through
    // setValue's cast.
    if (name != null && value != null)
      custom.put(name, new ConstraintAttribute(name, type, value)); 
    // The TypedArray must not be used after recycle.
    typedArray.recycle();
  }
  
  /**
   * The cast depends on the type code. A value of another boxed class than the branch expects
   * throws ClassCastException.
   */
  public void setValue(Object value) {
    // Subtracting one makes case 0 stand for code 1: 1 is integer, 2 and 7 float, 3 and 4 color, 5
    // string, 6 boolean. Code 0 gives -1 and falls into default, storing nothing.
    switch (this.mType - 1) {
      case 0:
        this.mIntegerValue = ((Integer)value).intValue();
        break;
      case 1:
      case 6:
        // Dimensions (code 7) share mFloatValue with plain floats, so only mType tells the two
        // apart.
        this.mFloatValue = ((Float)value).floatValue();
        break;
      case 2:
      case 3:
        // Both color codes store the packed ARGB int that getColor returns.
        this.mColorValue = ((Integer)value).intValue();
        break;
      case 4:
        // The string is stored as given, and a null value is stored as null without error.
        this.mStringValue = (String)value;
        break;
      case 5:
        // A null value throws NullPointerException when it is unboxed here, and so do the integer,
        // float and color cases above.
        this.mBooleanValue = ((Boolean)value).booleanValue();
        break;
      default:
        break;
    } 
  }
}
