// Stand-in for Material's BottomSheetBehavior (served only as an AAR): only the callback field the app reads.
package com.google.android.material.bottomsheet;

import sheetui.SheetCallback;

public class BottomSheetBehavior {
   /** Receives the sheet animation's interpolation; null when none is set. */
   public SheetCallback h;
}
