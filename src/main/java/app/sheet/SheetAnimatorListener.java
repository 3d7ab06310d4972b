package app.sheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheetui.SheetCallback;

/**
 * Forwards each animated value of a sheet animation to the behavior's callback.
 */
public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final BottomSheetBehavior sheetBehavior;

   public SheetAnimatorListener(BottomSheetBehavior sheetBehavior) {
      this.sheetBehavior = sheetBehavior;
   }

   @Override
   public final void onAnimationUpdate(@NonNull ValueAnimator animator) {
      BottomSheetBehavior behavior = this.sheetBehavior;
      // The cast assumes the animator produces Float values; any other value type throws
      // ClassCastException.
      float value = (Float)animator.getAnimatedValue();
      SheetCallback callback = behavior.h;
      // With no callback set, the frame is dropped.
      if (callback != null) {
         callback.setInterpolation(value);
      }

   }
}
