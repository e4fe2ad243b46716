/*
 * Checks, under Robolectric, small library pieces the app builds on: a saved state that carries
 * named Bundles through a Parcel, a constraint helper and a custom attribute read from an
 * attribute set, the app's styleable id arrays, and two animation listeners that drive a circular
 * reveal view. Each test builds its own input, with Robolectric's attribute set builder or a
 * hand-written Parcel, and checks the decoded result, so no test depends on another.
 */
package fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

import app.fabtransition.OverlayDrawableListener;
import app.fabtransition.RevealResetListener;
import app.styleable.StyleableIds;
import savedstate.ExtendableSavedState;
import tool.video.videoprojectorsimulator.R;
import y.ConstraintAttribute;
import y.ConstraintHelper;

/** The constraintlayout, material and customview pieces do what their callers rely on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    /**
     * Robolectric's application context, which supplies the resources that the attribute sets and
     * styleable arrays resolve against.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writing leaves the position at the end of the data, so it is rewound before the creator
     * reads; otherwise the creator would start past everything written.
     */
    private static ExtendableSavedState read(Parcel parcel) {
        parcel.setDataPosition(0);
        return ExtendableSavedState.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void savedStateKeepsKeyedBundlesThroughAParcel() {
        // A hand-written parcel of a null parcelable, a zero int, an empty string array and an
        // empty Bundle array gives a state with no entries. The two puts below are then the only
        // ones, which the size check of 2 relies on.
        Parcel empty = Parcel.obtain();
        empty.writeParcelable(null, 0);
        empty.writeInt(0);
        empty.writeStringArray(new String[0]);
        empty.writeTypedArray(new Bundle[0], 0);
        ExtendableSavedState state = read(empty);
        Bundle first = new Bundle();
        first.putInt("count", 3);
        Bundle second = new Bundle();
        second.putString("name", "sheet");
        state.states.put("first", first);
        state.states.put("second", second);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        ExtendableSavedState restored = read(parcel);

        assertEquals(2, restored.states.size());
        assertEquals(3, restored.states.get("first").getInt("count"));
        assertEquals("sheet", restored.states.get("second").getString("name"));
    }

    @Test
    public void helperResolvesCommaSeparatedIdNames() {
        // The list is split on commas and trimmed: " icon" still resolves, the empty entry between
        // the commas is skipped and the unknown name is dropped, leaving the two ids in their
        // written order.
        ConstraintHelper helper = new ConstraintHelper(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.constraint_referenced_ids, "title, icon,,nosuchid").build()) {};
        assertArrayEquals(new int[] {R.id.title, R.id.icon}, helper.getReferencedIds());
        // The helper also maps each resolved id back to its trimmed name.
        assertEquals("icon", helper.mMap.get(R.id.icon));
    }

    @Test
    public void customAttributeIsReadWithItsType() {
        XmlPullParser parser = (XmlPullParser) Robolectric.buildAttributeSet()
                .addAttribute(R.attr.attributeName, "backgroundColor")
                .addAttribute(R.attr.customColorValue, "#ff0000").build();
        HashMap<String, ConstraintAttribute> attributes = new HashMap<>();
        ConstraintAttribute.parse(context, parser, attributes);
        // The attribute is stored under its name with the first letter upper-cased, and the
        // six-digit colour gets full alpha, so "#ff0000" reads as 0xffff0000.
        ConstraintAttribute color = attributes.get("BackgroundColor");
        assertEquals(3, color.mType);
        assertEquals(0xffff0000, color.mColorValue);
    }

    @Test
    public void styleableIdsReadTheAppsOwnAttributes() {
        TypedArray item = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.alpha, "0.5").build(), StyleableIds.ColorStateListItem);
        // The -1 defaults come back only when an attribute is not found, so a match shows that the
        // app's id arrays line up with the R.styleable indices.
        assertEquals(0.5f, item.getFloat(R.styleable.ColorStateListItem_alpha, -1), 0);
        TypedArray font = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontWeight, "700").addAttribute(R.attr.ttcIndex, "2").build(), StyleableIds.FontFamilyFont);
        assertEquals(700, font.getInt(R.styleable.FontFamilyFont_fontWeight, -1));
        assertEquals(2, font.getInt(R.styleable.FontFamilyFont_ttcIndex, -1));
    }

    @Test
    public void fabTransitionListenersSetAndClearOverlayAndResetReveal() {
        CircularRevealFrameLayout host = new CircularRevealFrameLayout(context);
        Drawable overlay = new ColorDrawable(0xff00ff00);
        OverlayDrawableListener overlayListener = new OverlayDrawableListener(null, host, overlay);
        overlayListener.onAnimationStart(null);
        assertSame(overlay, host.getCircularRevealOverlayDrawable());
        overlayListener.onAnimationEnd(null);
        assertNull(host.getCircularRevealOverlayDrawable());

        // At 100 x 100 the centre (50, 50) is 50 px from each edge, so the reset radius reaches a
        // corner at hypot(50, 50), about 70.71, and does not keep the 10 set here.
        host.layout(0, 0, 100, 100);
        host.setRevealInfo(new CircularRevealWidget.RevealInfo(50, 50, 10));
        new RevealResetListener(null, host).onAnimationEnd(null);
        // An unset radius reveals the whole view: out to its furthest corner.
        assertEquals(Math.hypot(50, 50), host.getRevealInfo().radius, 0.01);
    }
}
