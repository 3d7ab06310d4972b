// Stand-in for Material's MaterialShapeDrawable (served only as an AAR): keeps the interpolation of the sheet's corner animation.
package com.google.android.material.shape;

/**
 * Material's extends Drawable; this doesn't.
 */
public class MaterialShapeDrawable {
   public float interpolation;

   public void setInterpolation(float interpolation) {
      this.interpolation = interpolation;
   }
}
