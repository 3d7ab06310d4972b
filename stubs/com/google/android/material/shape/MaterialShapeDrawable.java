// Stand-in for the bottom sheet's UI callback of Material (served only as an AAR): takes the animation's interpolation.
package sheetui;

public interface SheetCallback {
   void setInterpolation(float interpolation);
}
