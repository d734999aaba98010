/*
 * Material chip that draws its text with a font bundled in the app's assets.
 */
package com.peltator.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;

public class MMChip extends Chip {

  public MMChip(Context context) {
    super(context);
  }

  /**
   * Ignores the given typeface and loads the asset font anew on every call, so any typeface set on
   * this chip ends up as that font.
   */
  @Override public void setTypeface(Typeface tf) {
    super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/mm3.ttf"));
  }

  public MMChip(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MMChip(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
