package y;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.Helper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

import java.util.Arrays;
import java.util.HashMap;

/**
 * A view that takes no space and draws nothing. It keeps a list of referenced view ids, with the
 * first d entries of c valid.
 */
public abstract class b_2 extends View {

  public Helper f;
  public int[] c = new int[32];
  public int d;
  
  public String g;
  
  public Context e;
  
  public HashMap<Integer, String> h = new HashMap<>();
  
  public b_2(Context paramContext) {
    super(paramContext);
    this.e = paramContext;
    e(null);
  }
  
  public b_2(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    this.e = paramContext;
    e(paramAttributeSet);
  }
  
  /**
   * Skips this view's own id and does not filter duplicates. When full, the array doubles, so the
   * 33rd id grows it from 32 to 64.
   */
  public final void b(int paramInt) {
    if (paramInt == getId())
      return; 
    int j = this.d + 1;
    int[] arrayOfInt = this.c;
    int i = arrayOfInt.length;
    if (j > i)
      this.c = Arrays.copyOf(arrayOfInt, i * 2); 
    arrayOfInt = this.c;
    i = this.d;
    arrayOfInt[i] = paramInt;
    this.d = i + 1;
  }
  
  /**
   * Resolves a name to an id. Edit-mode lookup comes first, then sibling entry names, then a field
   * of R.id, then getIdentifier. The first non-zero result wins, and a name that stays at 0 is
   * dropped.
   */
  public final void a(String paramString) {
    if (paramString == null)
      return; 
    if (paramString.length() == 0)
      return; 
    if (this.e == null)
      return; 
    // Trimming lets lists like "a, b" resolve "b".
    paramString = paramString.trim();
    ConstraintLayout constraintLayout = null;
    if (getParent() instanceof ConstraintLayout)
      constraintLayout = (ConstraintLayout)getParent(); 
    int i = 0;
    if (getParent() instanceof ConstraintLayout)
      constraintLayout = (ConstraintLayout)getParent(); 
    int k = i;
    if (isInEditMode()) {
      k = i;
      if (constraintLayout != null) {
        Object object = constraintLayout.getDesignInformation(0, paramString);
        if (object instanceof Integer)
          k = ((Integer)object).intValue(); 
      } 
    } 
    i = k;
    if (k == 0) {
      i = k;
      if (constraintLayout != null)
        i = d(constraintLayout, paramString); 
    } 
    k = i;
    if (i == 0) {
      k = i;
      // Resolve the id through the generated id class by field name
      try {
        // Any reflection failure, such as a missing field, leaves the id at 0 and falls through.
        k = R.id.class.getField(paramString).getInt(null);
      } catch (Exception exception) {
        k = i;
      } 
    } 
    i = k;
    if (k == 0)
      i = this.e.getResources().getIdentifier(paramString, "id", this.e.getPackageName()); 
    if (i != 0) {
      this.h.put(Integer.valueOf(i), paramString);
      b(i);
    } 
  }
  
  /**
   * Copies this view's visibility onto each referenced sibling. Its elevation is added to their
   * current translationZ, so each call adds again: two calls with elevation 4 add 8.
   */
  public void c() {
    ViewParent viewParent = getParent();
    if (viewParent != null && viewParent instanceof ConstraintLayout) {
      float elevation;
      ConstraintLayout constraintLayout = (ConstraintLayout)viewParent;
      int j = getVisibility();
      if (Build.VERSION.SDK_INT >= 21) {
        elevation = getElevation();
      } else {
        elevation = 0.0F;
      } 
      for (int i = 0; i < this.d; i++) {
        View view = constraintLayout.getViewById(this.c[i]);
        if (view != null) {
          view.setVisibility(j);
          if (elevation > 0.0F && Build.VERSION.SDK_INT >= 21)
            view.setTranslationZ(view.getTranslationZ() + elevation); 
        } 
      } 
    } 
  }
  
  /**
   * Searches direct children only. Views with no id (-1) are skipped, as are ids with no resource
   * entry name.
   */
  public final int d(ConstraintLayout paramConstraintLayout, String paramString) {
    if (paramString != null) {
      Resources resources = this.e.getResources();
      if (resources == null)
        return 0; 
      int j = paramConstraintLayout.getChildCount();
      for (int i = 0; i < j; i++) {
        View view = paramConstraintLayout.getChildAt(i);
        if (view.getId() != -1) {
          String str = null;
          try {
            str = resources.getResourceEntryName(view.getId());
          } catch (Resources.NotFoundException notFoundException) {}
          if (paramString.equals(str))
            return view.getId(); 
        } 
      } 
    } 
    return 0;
  }
  
  public int[] getReferencedIds() {
    // Returns a copy sized to d, so callers cannot change the stored ids.
    return Arrays.copyOf(this.c, this.d);
  }
  
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    String str = this.g;
    if (str != null)
      setIds(str); 
  }
  
  @Override
  public void onDraw(Canvas paramCanvas) {}
  
  @Override
  public void onMeasure(int paramInt1, int paramInt2) {
    // Zero size keeps the view from taking layout space.
    setMeasuredDimension(0, 0);
  }
  
  public void g() {}
  
  public void h() {}
  
  public void i() {}
  
  public void e(AttributeSet paramAttributeSet) {
    TypedArray typedArray;
    if (paramAttributeSet != null) {
      // Only constraint_referenced_ids is read. Its string is kept in g and resolved at once.
      typedArray = getContext().obtainStyledAttributes(paramAttributeSet, R.styleable.ConstraintLayout_Layout);
      int k = typedArray.getIndexCount();
      for (int j = 0; j < k; j++) {
        int i = typedArray.getIndex(j);
        if (i == R.styleable.ConstraintLayout_Layout_constraint_referenced_ids) {
          this.g = typedArray.getString(i);
          setIds(this.g);
        } 
      } 
    } 
  }
  
  public void setIds(String paramString) {
    this.g = paramString;
    if (paramString == null)
      return; 
    int i = 0;
    // Resetting the count discards ids from an earlier call.
    this.d = 0;
    // The ids are given as a comma-separated list of names
    while (true) {
      // "a,b,,c" yields "a", "b", "" and "c". An empty piece is ignored by a(), and so is a
      // trailing comma.
      int j = paramString.indexOf(',', i);
      if (j == -1) {
        a(paramString.substring(i));
        break;
      } 
      a(paramString.substring(i, j));
      i = j + 1;
    } 
  }
  
  public void setReferencedIds(int[] paramArrayOfint) {
    // Clearing g stops onAttachedToWindow from replacing these ids with resolved names.
    this.g = null;
    this.d = 0;
    for (int i = 0; i < paramArrayOfint.length; i++)
      b(paramArrayOfint[i]); 
  }
  
  public void f(ConstraintWidget paramWidget, boolean paramBoolean) {}
  
  public void j() {
    // Does nothing while f is null. Handing f to ConstraintLayout.LayoutParams as its widget is
    // left out: that field is package-private and cannot be set from package y.
    if (this.f == null)
      return; 
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
  }
}
