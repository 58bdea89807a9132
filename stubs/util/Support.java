package util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import taskcalls.TaskCalls;
import tasks.PendingTask;

/** Stand-in for small static helpers of the Play Core and Material libraries. */
public final class Support {
    public static PendingTask forResult(Object result) {
        return TaskCalls.forResult(result);
    }

    public static PendingTask forException(Exception e) {
        PendingTask task = new PendingTask();
        task.setException(e);
        return task;
    }

    /** Material's IconHelper.setIconClickable: the icon takes focus and clicks only when it has listeners. */
    public static void setIconClickable(CheckableImageButton icon, View.OnLongClickListener longClick) {
        boolean clickable = icon.hasOnClickListeners();
        boolean focusable = clickable || longClick != null;
        icon.setFocusable(focusable);
        // Material also calls setPressable with the same flag; this stub does not.
        icon.setClickable(clickable);
        icon.setLongClickable(longClick != null);
        icon.setImportantForAccessibility(
                focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /** IconHelper.applyIconTint: tints the icon's own (mutated) drawable. */
    public static void applyIconTint(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint,
            PorterDuff.Mode mode) {
        Drawable d = icon.getDrawable();
        if (d == null || (tint == null && mode == null)) return;
        d = d.mutate();
        if (tint != null) d.setTintList(tint);
        if (mode != null) d.setTintMode(mode);
    }

    /** IconHelper.refreshIconDrawableState: a stateful tint is fixed to its colour for the layout's and icon's states. */
    public static void refreshIconTint(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint) {
        Drawable d = icon.getDrawable();
        if (d == null || tint == null || !tint.isStateful()) return;
        int[] a = layout.getDrawableState();
        int[] b = icon.getDrawableState();
        int[] state = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, state, a.length, b.length);
        d.mutate().setTintList(ColorStateList.valueOf(tint.getColorForState(state, tint.getDefaultColor())));
    }

    /** IconHelper.convertScaleType: Material's scale type attribute value. */
    public static ImageView.ScaleType toScaleType(int value) {
        switch (value) {
            case 0: return ImageView.ScaleType.FIT_XY;
            case 1: return ImageView.ScaleType.FIT_START;
            case 2: return ImageView.ScaleType.FIT_CENTER;
            case 3: return ImageView.ScaleType.FIT_END;
            case 5: return ImageView.ScaleType.CENTER_CROP;
            case 6: return ImageView.ScaleType.CENTER_INSIDE;
            default: return ImageView.ScaleType.CENTER;
        }
    }
}
