/*
 * Collects the ids of sibling views that a constraint-layout helper refers to, and pushes its own
 * visibility and elevation onto them. Ids arrive either as a comma-separated name string or as raw
 * ints. Names come from the constraint_referenced_ids attribute, from setIds, or again on attach,
 * and raw ints come through setReferencedIds. Both paths zero mCount and then append through
 * addRscID, while addID turns each name into an int. mIds and mCount are the shared store that
 * getReferencedIds and applyLayoutFeatures read. Names are resolved at construction and again in
 * onAttachedToWindow, because the sibling search needs a ConstraintLayout parent.
 */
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
 * first mCount entries of mIds valid.
 */
public abstract class ConstraintHelper extends View {

  /**
   * Read only by validateParams, which returns early while it is null.
   */
  public Helper mHelperWidget;
  /**
   * Only indices below mCount are live; resets only zero mCount, so slots past it can still hold
   * ids from an earlier list.
   */
  public int[] mIds = new int[32];
  public int mCount;
  
  /**
   * The last name list given. Null means the ids came from setReferencedIds or none were given,
   * and onAttachedToWindow then leaves mIds alone.
   */
  public String mReferenceIds;
  
  /**
   * Used for every resource lookup; addID returns early when it is null.
   */
  public Context myContext;
  
  /**
   * Maps each resolved id to the trimmed name it came from. Entries are only ever added, so a
   * reset through setIds keeps names from earlier lists.
   */
  public HashMap<Integer, String> mMap = new HashMap<>();
  
  public ConstraintHelper(Context context) {
    super(context);
    this.myContext = context;
    // attrs is null here, so init reads nothing and the list stays empty until setIds or
    // setReferencedIds is called.
    init(null);
  }
  
  public ConstraintHelper(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.myContext = context;
    // init may call setIds before the view has a parent, in which case only the R.id field and
    // getIdentifier steps in addID can succeed.
    init(attrs);
  }
  
  /**
   * Skips this view's own id and does not filter duplicates. When full, the array doubles, so the
   * 33rd id grows it from 32 to 64.
   */
  public final void addRscID(int id) {
    if (id == getId())
      return; 
    if (this.mCount + 1 > this.mIds.length)
      this.mIds = Arrays.copyOf(this.mIds, this.mIds.length * 2); 
    this.mIds[this.mCount] = id;
    this.mCount++;
  }
  
  /**
   * Resolves a name to an id. Edit-mode lookup comes first, then sibling entry names, then a field
   * of R.id, then getIdentifier. The first non-zero result wins, and a name that stays at 0 is
   * dropped.
   */
  public final void addID(String idString) {
    if (idString == null)
      return; 
    if (idString.length() == 0)
      return; 
    if (this.myContext == null)
      return; 
    // Trimming lets lists like "a, b" resolve "b".
    idString = idString.trim();
    ConstraintLayout constraintLayout = null;
    // Without a ConstraintLayout parent, both the edit-mode design lookup and the sibling search
    // are skipped.
    if (getParent() instanceof ConstraintLayout)
      constraintLayout = (ConstraintLayout)getParent(); 
    int id = 0;
    if (isInEditMode()) {
      if (constraintLayout != null) {
        Object value = constraintLayout.getDesignInformation(ConstraintLayout.DESIGN_INFO_ID, idString);
        if (value instanceof Integer)
          id = ((Integer)value).intValue(); 
      } 
    } 
    if (id == 0) {
      if (constraintLayout != null)
        id = findId(constraintLayout, idString); 
    } 
    if (id == 0) {
      // Resolve the id through the generated id class by field name
      try {
        // Any reflection failure, such as a missing field, leaves the id at 0 and falls through.
        id = R.id.class.getField(idString).getInt(null);
      } catch (Exception exception) {
      } 
    } 
    if (id == 0)
      id = this.myContext.getResources().getIdentifier(idString, "id", this.myContext.getPackageName()); 
    if (id != 0) {
      // The name is recorded before addRscID, so a name that resolves to this view's own id is
      // still mapped, though addRscID does not store it.
      this.mMap.put(Integer.valueOf(id), idString);
      addRscID(id);
    } 
  }
  
  /**
   * Copies this view's visibility onto each referenced sibling. Its elevation is added to their
   * current translationZ, so each call adds again: two calls with elevation 4 add 8.
   */
  public void applyLayoutFeatures() {
    ViewParent viewParent = getParent();
    if (viewParent != null && viewParent instanceof ConstraintLayout) {
      float elevation;
      ConstraintLayout constraintLayout = (ConstraintLayout)viewParent;
      int visibility = getVisibility();
      // getElevation exists from API 21; on older devices elevation stays 0, so the translationZ
      // step never runs.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        elevation = getElevation();
      } else {
        elevation = 0.0F;
      } 
      for (int i = 0; i < this.mCount; i++) {
        // Ids that match no child of the parent give null and are skipped.
        View view = constraintLayout.getViewById(this.mIds[i]);
        if (view != null) {
          view.setVisibility(visibility);
          if (elevation > 0.0F && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            view.setTranslationZ(view.getTranslationZ() + elevation); 
        } 
      } 
    } 
  }
  
  /**
   * Searches direct children only. Views with View.NO_ID are skipped, as are ids with no resource
   * entry name.
   */
  public final int findId(ConstraintLayout container, String idString) {
    if (idString != null) {
      Resources resources = this.myContext.getResources();
      if (resources == null)
        return 0; 
      int count = container.getChildCount();
      for (int i = 0; i < count; i++) {
        View view = container.getChildAt(i);
        // A view without an id has no entry name to compare, so it can never match.
        if (view.getId() != View.NO_ID) {
          String name = null;
          try {
            name = resources.getResourceEntryName(view.getId());
          } catch (Resources.NotFoundException notFoundException) {}
          // A null name, left by a NotFoundException, never equals idString, so that child is
          // passed over. The first child whose entry name matches wins.
          if (idString.equals(name))
            return view.getId(); 
        } 
      } 
    } 
    return 0;
  }
  
  public int[] getReferencedIds() {
    // Returns a copy sized to mCount, so callers cannot change the stored ids.
    return Arrays.copyOf(this.mIds, this.mCount);
  }
  
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Re-resolving here picks up siblings that could not be found while init ran without a parent;
    // setIds zeroes mCount first, so ids are not doubled.
    if (this.mReferenceIds != null)
      setIds(this.mReferenceIds); 
  }
  
  @Override
  public void onDraw(Canvas canvas) {}
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Zero size keeps the view from taking layout space.
    setMeasuredDimension(0, 0);
  }
  
  public void g() {}
  
  public void h() {}
  
  public void i() {}
  
  public void init(AttributeSet attrs) {
    TypedArray typedArray;
    if (attrs != null) {
      // Only constraint_referenced_ids is read. Its string is kept in mReferenceIds and resolved at
      // once.
      typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
      int count = typedArray.getIndexCount();
      for (int i = 0; i < count; i++) {
        int attr = typedArray.getIndex(i);
        if (attr == R.styleable.ConstraintLayout_Layout_constraint_referenced_ids) {
          this.mReferenceIds = typedArray.getString(attr);
          setIds(this.mReferenceIds);
        } 
      } 
    } 
  }
  
  public void setIds(String idList) {
    // The list is stored even when null, so a later attach either re-resolves it or, for null,
    // skips resolution.
    this.mReferenceIds = idList;
    if (idList == null)
      return; 
    int begin = 0;
    // Resetting the count discards ids from an earlier call.
    this.mCount = 0;
    // The ids are given as a comma-separated list of names
    while (true) {
      // "a,b,,c" yields "a", "b", "" and "c". An empty piece is ignored by addID(), and so is a
      // trailing comma.
      int end = idList.indexOf(',', begin);
      if (end == -1) {
        addID(idList.substring(begin));
        break;
      } 
      addID(idList.substring(begin, end));
      // Example: for "a,b" the first pass finds the comma at 1, adds "a" and resumes at 2; no
      // comma remains there, so "b" is added and the loop ends.
      begin = end + 1;
    } 
  }
  
  public void setReferencedIds(int[] ids) {
    // Clearing mReferenceIds stops onAttachedToWindow from replacing these ids with resolved names.
    this.mReferenceIds = null;
    this.mCount = 0;
    // Each id goes through addRscID, so this view's own id is dropped and duplicates are kept; a
    // null array throws NullPointerException at ids.length.
    for (int i = 0; i < ids.length; i++)
      addRscID(ids[i]); 
  }
  
  public void resolveRtl(ConstraintWidget widget, boolean isRtl) {}
  
  public void validateParams() {
    // Does nothing while mHelperWidget is null. Handing mHelperWidget to
    // ConstraintLayout.LayoutParams as its widget is left out: that field is package-private and
    // cannot be set from package y.
    if (this.mHelperWidget == null)
      return; 
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
  }
}
