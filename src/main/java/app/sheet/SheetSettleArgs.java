/*
 * Pairs a BottomSheetBehavior with an expanded flag as a sheet state listener; both are fixed at
 * construction.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheetstate.SheetStateManager;

public final class SheetSettleArgs implements SheetStateManager.SheetStateListener {
   public final BottomSheetBehavior behavior;
   public final boolean expanded;

   public SheetSettleArgs(BottomSheetBehavior behavior, boolean expanded) {
      this.behavior = behavior;
      this.expanded = expanded;
   }
}
