/*
 * Checks that SheetAnimatorListener hands each animation value to the behavior's shape drawable
 * and ignores frames while there is no drawable.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetAnimatorListenerTest {
   @Test
   public void forwardsEachFrameToShapeDrawableAndDropsFramesWithoutOne() {
      BottomSheetBehavior behavior = new BottomSheetBehavior();
      ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
      // A null interpolator is linear, so each frame's value equals its fraction.
      animator.setInterpolator(null);
      animator.addUpdateListener(new SheetAnimatorListener(behavior));
      // This frame comes before a drawable is set, so it must be dropped without failing.
      animator.setCurrentFraction(0.25f);
      List<Float> frames = new ArrayList<>();
      behavior.materialShapeDrawable = new MaterialShapeDrawable() {
         @Override
         public void setInterpolation(float interpolation) {
            frames.add(interpolation);
         }
      };
      animator.setCurrentFraction(0.5f);
      animator.setCurrentFraction(1f);
      // Only the frames after the drawable was set reach it.
      assertEquals(List.of(0.5f, 1f), frames);
   }
}
