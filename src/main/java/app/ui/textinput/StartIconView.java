/*
 * A horizontal strip at the start of a TextInputLayout that holds a checkable start icon followed
 * by a prefix text view. The constructor reads styled values by attribute index from the attrs
 * wrapper's TypedArray to set up both children. setIconDrawable and setIconVisible toggle the
 * icon. Each real visibility change recomputes the prefix padding and this strip's own visibility,
 * which ends by calling textInputLayout.q(). getTotalWidth reports how much start space the strip
 * takes.
 */
package app.ui.textinput;


import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.ez;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mimetia.agristudybooks.R;

import graphics.TintModes;


import util.Support;
import widget.CompatTextView;

public final class StartIconView extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CompatTextView prefixView;
    public final CheckableImageButton iconView;
    /**
     * Null at construction and reset to null whenever the listeners are cleared; passed to
     * Support.setIconClickable just before being dropped.
     */
    public View.OnLongClickListener longClickListener;
    public ColorStateList iconTint;
    public PorterDuff.Mode iconTintMode;
    public CharSequence prefixText;
    /**
     * Starts at 0, so only a configured size different from 0 touches the button's minimum width
     * and height.
     */
    public int minIconSize;
    public ImageView.ScaleType scaleType;
    /**
     * When true the prefix stays hidden even if prefixText is set; see updateVisibility.
     */
    public boolean expanded;

    public StartIconView(TextInputLayout layout, ez attrs) {
        super(layout.getContext());
        this.textInputLayout = layout;
        // Starts hidden; updateVisibility later shows it only when the icon or the prefix is
        // visible.
        this.setVisibility(GONE);
        this.setOrientation(HORIZONTAL);
        this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        // Inflated without attaching, then added by hand at the end of the constructor so the icon
        // comes before the prefix.
        this.iconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(
                R.layout.start_icon_view, this, false);
        this.prefixView = new CompatTextView(getContext(), null);

        // Region INIT START_ICON
        if (d_2.q(getContext())) {
            ((ViewGroup.MarginLayoutParams) iconView.getLayoutParams()).setMarginEnd(0);
        }
        // longClickListener is still null here, so both setIconClickable calls receive null and
        // the icon starts with no click or long-click listener.
        iconView.setOnClickListener(null);
        Support.setIconClickable(iconView, longClickListener);
        longClickListener = null;
        iconView.setOnLongClickListener(null);
        Support.setIconClickable(iconView, null);
        // Every style value below is read from this TypedArray by attribute index.
        TypedArray startIconAttrs = (TypedArray) attrs.o;
        if (startIconAttrs.hasValue(69))
            iconTint = d_2.h(getContext(), attrs,
                    69);
        if (startIconAttrs.hasValue(70))
            iconTintMode = TintModes.parse(
                    startIconAttrs.getInt(70, -1),
                    null);
        if (startIconAttrs.hasValue(66)) {
            // setIconDrawable applies iconTint and iconTintMode, so those two must already be read
            // above.
            setIconDrawable(attrs.f(66));
            // The description and checkable state are read only when a drawable attribute is
            // present.
            if (startIconAttrs.hasValue(65)) {
                CharSequence startIconContentDescription = startIconAttrs.getText(
                        65);
                // Compared by reference, and set only when the reference differs.
                if (iconView.getContentDescription() != startIconContentDescription)
                    iconView.setContentDescription(startIconContentDescription);
            }
            // Checkable defaults to true when attribute 64 is absent.
            iconView.setCheckable(
                    startIconAttrs.getBoolean(64, true));
        }
        // Falls back to R.dimen.start_icon_min_size when attribute 67 is absent; a negative result
        // throws.
        int startIconSize = startIconAttrs.getDimensionPixelSize(
                67,
                getResources().getDimensionPixelSize(R.dimen.start_icon_min_size));
        if (startIconSize < 0)
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        if (startIconSize != minIconSize) {
            minIconSize = startIconSize;
            iconView.setMinimumWidth(startIconSize);
            iconView.setMinimumHeight(startIconSize);
        }
        if (startIconAttrs.hasValue(68)) {
            scaleType = Support.toScaleType(
                    startIconAttrs.getInt(68, -1));
            iconView.setScaleType(scaleType);
        }
        // Endregion INIT START_ICON

        // Region INIT PREFIX_TEXT
        prefixView.setVisibility(GONE);
        prefixView.setId(R.id.textinput_prefix_text);
        prefixView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        prefixView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        prefixView.setTextAppearance(
                startIconAttrs.getResourceId(60, 0));
        if (startIconAttrs.hasValue(61))
            prefixView.setTextColor(
                    attrs.c(61));
        CharSequence newPrefixText = startIconAttrs.getText(59);
        // Empty or null text is stored as null, so updateVisibility treats it as no prefix, while
        // the view still receives the raw text.
        prefixText = TextUtils.isEmpty(newPrefixText) ? null : newPrefixText;
        prefixView.setText(newPrefixText);
        // expanded is still false here, so the prefix shows exactly when the text is non-empty,
        // and the strip shows if either child does.
        updateVisibility();
        // Endregion INIT PREFIX_TEXT

        addView(iconView);
        addView(prefixView);
    }

    /**
     * Example: padding start 8, prefix padding start 0, and a visible icon measured at 48 with end
     * margin 4 give 60; a hidden icon gives 8. Uses the measured width, so the value reflects the
     * last measure pass.
     */
    public final int getTotalWidth() {
        int startIconWidth = 0;
        if (iconView.getVisibility() == VISIBLE) {
            startIconWidth = iconView.getMeasuredWidth()
                    + ((ViewGroup.MarginLayoutParams) iconView.getLayoutParams()).getMarginEnd();
        }
        return getPaddingStart()
                + prefixView.getPaddingStart()
                + startIconWidth;
    }

    /**
     * A non-null drawable gets its tint applied before the icon is shown and refreshed after. A
     * null drawable hides the icon and clears its listeners and content description.
     */
    public final void setIconDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
        if (drawable != null) {
            Support.applyIconTint(textInputLayout, iconView, iconTint, iconTintMode);
            setIconVisible(true);
            Support.refreshIconTint(textInputLayout, iconView, iconTint);
        } else {
            setIconVisible(false);
            iconView.setOnClickListener(null);
            Support.setIconClickable(iconView, longClickListener);
            longClickListener = null;
            iconView.setOnLongClickListener(null);
            Support.setIconClickable(iconView, null);
            if (iconView.getContentDescription() != null) {
                iconView.setContentDescription(null);
            }
        }
    }

    public final void setIconVisible(boolean visible) {
        // Parsed as (visibility == VISIBLE) != visible, so work happens only on a real change.
        if (iconView.getVisibility() == VISIBLE != visible) {
            iconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = textInputLayout.r;
        // Returns early while textInputLayout.r is null, leaving the prefix padding unchanged.
        if (editText == null) {
            return;
        }
        // With the icon visible the prefix gets no start padding; otherwise it copies the edit
        // text's start padding, e.g. 16 when the icon is gone. Top and bottom follow the edit
        // text's compound paddings.
        int prefixPadding = iconView.getVisibility() == VISIBLE ? 0 : editText.getPaddingStart();
        prefixView.setPaddingRelative(prefixPadding,
                editText.getCompoundPaddingTop(),
                getContext().getResources().getDimensionPixelSize(
                        R.dimen.prefix_end_padding),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // Example: prefix "kg" with expanded false shows the prefix and the strip even with a
        // hidden icon; with expanded true and no icon the whole strip is gone.
        final boolean prefixVisible = prefixText != null && !expanded;
        final boolean iconVisible = iconView.getVisibility() == VISIBLE || prefixVisible;
        setVisibility(iconVisible ? VISIBLE : GONE);
        prefixView.setVisibility(prefixVisible ? VISIBLE : GONE);
        textInputLayout.q();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-applied on every measure, so the prefix follows the edit text's current paddings.
        updatePrefixPadding();
    }
}
