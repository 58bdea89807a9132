/*
 * Robolectric tests of the StartIconView that a TextInputLayout built from an attribute set holds
 * as its first child. They cover the values read from attributes, the prefix padding and row
 * visibility as the icon or the expanded state changes, the total width, and the rejection of a
 * negative icon size.
 */
package app.ui.textinput;

import static android.view.View.*;
import static org.junit.Assert.*;

import android.R.attr;
import android.content.Context;
import android.graphics.*;
import android.view.ViewGroup;
import android.widget.*;
import com.google.android.material.textfield.TextInputLayout;
import com.mimetia.agristudybooks.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.AttributeSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class StartIconViewTest {
    final Context c = RuntimeEnvironment.getApplication();

    /** The start row that a text field made from these attributes holds as its first child. */
    static StartIconView row(TextInputLayout field) {
        return (StartIconView) field.getChildAt(0);
    }

    TextInputLayout field(AttributeSetBuilder b) {
        return new TextInputLayout(c, b.build());
    }

    AttributeSetBuilder icon() {
        return Robolectric.buildAttributeSet().addAttribute(attr.icon, "@drawable/ic_book");
    }

    @Test
    public void iconAndPrefixFromTheFieldsAttributes() {
        TextInputLayout field = field(icon().addAttribute(R.attr.prefixText, "Rs").addAttribute(attr.iconTint, "#ffff0000")
                .addAttribute(attr.iconTintMode, "src_in").addAttribute(R.attr.startIconScaleType, "centerCrop")
                .addAttribute(attr.checkable, "false"));
        StartIconView v = row(field);
        // An EditText with 30 px start padding goes into field.r; the prefix's start padding is 0
        // while the icon shows and becomes 30 once the icon is cleared.
        field.r = new EditText(c);
        field.r.setPaddingRelative(30, 0, 0, 0);
        v.measure(0, 0);
        assertEquals(VISIBLE, v.getVisibility());
        assertEquals(VISIBLE, v.iconView.getVisibility());
        assertEquals(VISIBLE, v.prefixView.getVisibility());
        assertEquals("Rs", v.prefixView.getText().toString());
        assertEquals(0, v.prefixView.getPaddingStart());
        assertEquals(4, v.prefixView.getPaddingEnd());
        assertEquals(Color.RED, v.iconTint.getDefaultColor());
        assertEquals(PorterDuff.Mode.SRC_IN, v.iconTintMode);
        assertEquals(ImageView.ScaleType.CENTER_CROP, v.iconView.getScaleType());
        assertFalse(v.iconView.checkable);
        assertFalse(v.iconView.isClickable());
        // 48 is the minimum width when startIconMinSize is not given; the next test sets 20px and
        // gets 20.
        assertEquals(48, v.iconView.getMinimumWidth());
        v.setIconDrawable(null);
        assertEquals(GONE, v.iconView.getVisibility());
        assertEquals(30, v.prefixView.getPaddingStart());
        // The row stays visible with only the prefix left.
        assertEquals(VISIBLE, v.getVisibility());
        v.expanded = true;
        v.updateVisibility();
        // Setting expanded hides the whole row, even with a prefix.
        assertEquals(GONE, v.getVisibility());
        // A field with no attributes has neither an icon nor a prefix, and its row is hidden.
        assertEquals(GONE, row(field(Robolectric.buildAttributeSet())).getVisibility());
    }

    @Test
    public void totalWidth() {
        StartIconView v = row(field(icon().addAttribute(R.attr.startIconMinSize, "20px")));
        v.setPaddingRelative(3, 0, 0, 0);
        v.measure(0, 0);
        assertEquals(20, v.iconView.getMinimumWidth());
        // The total width is the 3 px start padding plus the icon's measured width plus 8 px while
        // the icon is visible; hiding the icon leaves only the padding.
        assertEquals(3 + v.iconView.getMeasuredWidth() + 8, v.getTotalWidth());
        v.iconView.setVisibility(GONE);
        assertEquals(3, v.getTotalWidth());
        RuntimeEnvironment.setFontScale(1.3f);
        // Under a 1.3 font scale, a newly built field's icon gets an end margin of 0.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) row(field(icon())).iconView.getLayoutParams()).getMarginEnd());
    }

    @Test
    public void negativeIconSizeThrows() {
        // The negative size is rejected while the field is being constructed, not later.
        var e = assertThrows(IllegalArgumentException.class,
                () -> field(icon().addAttribute(R.attr.startIconMinSize, "-1px")));
        assertEquals("startIconSize cannot be less than 0", e.getMessage());
    }
}
