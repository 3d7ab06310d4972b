package app.sheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Forwards each animated value of a sheet animation to the behavior's shape drawable.
 */
public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final BottomSheetBehavior sheetBehavior;

   public SheetAnimatorListener(BottomSheetBehavior sheetBehavior) {
      this.sheetBehavior = sheetBehavior;
   }

   @Override
   public final void onAnimationUpdate(@NonNull ValueAnimator animator) {
      // The cast assumes the animator produces Float values; any other value type throws
      // ClassCastException.
      float value = (Float)animator.getAnimatedValue();
      MaterialShapeDrawable shapeDrawable = this.sheetBehavior.materialShapeDrawable;
      // With no shape drawable set, the frame is dropped.
      if (shapeDrawable != null) {
         shapeDrawable.setInterpolation(value);
      }

   }
}
