// Stand-in for the bottom sheet's state manager of Material (served only as an AAR): only its listener type.
package sheetstate;

public final class SheetStateManager {
   private SheetStateManager() {
   }

   public interface SheetStateListener {
   }
}
