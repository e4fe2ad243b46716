package y;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holds one named attribute value. b is its type code, and the value sits in c, d, e, f or g
 * depending on that code.
 */
public class a_2 {
  public int c;
  public float d;
  public String e;
  public boolean f;
  public int g;
  public String a;
  public int b;
  
  /**
   * Copies the name and type code from the source and takes only a new value.
   */
  public a_2(a_2 paramSource, Object paramObject) {
    this.a = paramSource.a;
    this.b = paramSource.b;
    b(paramObject);
  }
  
  public a_2(String paramString, int paramInt, Object paramObject) {
    this.a = paramString;
    this.b = paramInt;
    b(paramObject);
  }
  
  /**
   * Reads one attribute set into at most one entry. Only the last name and the last value read are
   * kept, and nothing is added unless both are non-null. An existing entry with the same name is
   * replaced.
   */
  public static void a(Context paramContext, XmlPullParser paramXmlPullParser, HashMap<String, a_2> paramHashMap) {
    TypedArray typedArray = paramContext.obtainStyledAttributes(Xml.asAttributeSet(paramXmlPullParser), R.styleable.CustomAttribute);
    int count = typedArray.getIndexCount();
    String name = null;
    Object value = null;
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
        value = Boolean.valueOf(typedArray.getBoolean(index, false));
        type = 6;
      } else if (index == R.styleable.CustomAttribute_customColorValue) {
        value = Integer.valueOf(typedArray.getColor(index, 0));
        type = 3;
      } else if (index == R.styleable.CustomAttribute_customColorDrawableValue) {
        value = Integer.valueOf(typedArray.getColor(index, 0));
        type = 4;
      } else if (index == R.styleable.CustomAttribute_customPixelDimension) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dimension is scaled by density once more.
        // At density 2.0, 10 becomes 20.
        value = Float.valueOf(TypedValue.applyDimension(1, typedArray.getDimension(index, 0.0F), paramContext.getResources().getDisplayMetrics()));
        type = 7;
      } else if (index == R.styleable.CustomAttribute_customDimension) {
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
        value = typedArray.getString(index);
        type = 5;
      }
    } 
    if (name != null && value != null)
      paramHashMap.put(name, new a_2(name, type, value)); 
    // The TypedArray must not be used after recycle.
    typedArray.recycle();
  }
  
  /**
   * The cast depends on the type code. A value of another boxed class than the branch expects
   * throws ClassCastException.
   */
  public void b(Object paramObject) {
    switch (this.b - 1) {
      case 0:
        this.c = ((Integer)paramObject).intValue();
        break;
      case 1:
      case 6:
        this.d = ((Float)paramObject).floatValue();
        break;
      case 2:
      case 3:
        this.g = ((Integer)paramObject).intValue();
        break;
      case 4:
        this.e = (String)paramObject;
        break;
      case 5:
        this.f = ((Boolean)paramObject).booleanValue();
        break;
      default:
        break;
    } 
  }
}
