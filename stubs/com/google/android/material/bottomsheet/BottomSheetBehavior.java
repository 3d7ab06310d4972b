// Stand-in for Material's BottomSheetBehavior (served only as an AAR): only the shape drawable field the app reads.
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Material's is generic, a CoordinatorLayout.Behavior.
 */
public class BottomSheetBehavior {
   /** Receives the sheet animation's interpolation; null when none is set. */
   public MaterialShapeDrawable materialShapeDrawable;
}
