package app.ui.textinput;

import static android.view.View.*;
import static org.junit.Assert.*;

import android.R.attr;
import android.content.Context;
import android.graphics.*;
import android.view.ViewGroup;
import android.widget.*;
import com.google.android.gms.internal.ads.ez;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.AttributeSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class StartIconViewTest {
    static final int[] A = new int[71];
    static {
        A[59] = attr.text;
        A[64] = attr.checkable;
        A[66] = attr.src;
        A[67] = attr.minWidth;
        A[68] = attr.maxLines;
        A[69] = attr.tint;
        A[70] = attr.tintMode;
    }
    final Context c = RuntimeEnvironment.getApplication();
    final TextInputLayout til = new TextInputLayout(c);

    StartIconView view(AttributeSetBuilder b) {
        return new StartIconView(til, new ez(c.obtainStyledAttributes(b.build(), A)));
    }

    AttributeSetBuilder icon() {
        return Robolectric.buildAttributeSet().addAttribute(attr.src, "@drawable/ic_book");
    }

    @Test
    public void iconAndPrefixFromAttributes() {
        til.r = new EditText(c);
        til.r.setPaddingRelative(30, 0, 0, 0);
        StartIconView v = view(icon().addAttribute(attr.text, "Rs").addAttribute(attr.tint, "#ffff0000")
                .addAttribute(attr.tintMode, "src_in").addAttribute(attr.maxLines, "5")
                .addAttribute(attr.checkable, "false"));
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
        assertEquals(48, v.iconView.getMinimumWidth());
        v.setIconDrawable(null);
        assertEquals(GONE, v.iconView.getVisibility());
        assertEquals(30, v.prefixView.getPaddingStart());
        assertEquals(VISIBLE, v.getVisibility());
        v.expanded = true;
        v.updateVisibility();
        assertEquals(GONE, v.getVisibility());
        assertEquals(GONE, view(Robolectric.buildAttributeSet()).getVisibility());
    }

    @Test
    public void totalWidth() {
        StartIconView v = view(icon().addAttribute(attr.minWidth, "20px"));
        v.setPaddingRelative(3, 0, 0, 0);
        v.measure(0, 0);
        assertEquals(20, v.iconView.getMinimumWidth());
        assertEquals(3 + v.iconView.getMeasuredWidth() + 8, v.getTotalWidth());
        v.iconView.setVisibility(GONE);
        assertEquals(3, v.getTotalWidth());
        RuntimeEnvironment.setFontScale(1.3f);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) view(icon()).iconView.getLayoutParams()).getMarginEnd());
    }

    @Test
    public void negativeIconSizeThrows() {
        var e = assertThrows(IllegalArgumentException.class,
                () -> view(icon().addAttribute(attr.minWidth, "-1px")));
        assertEquals("startIconSize cannot be less than 0", e.getMessage());
    }
}
