/*
 * Declares the single method through which a component injects FilterBottomSheetFragment's fields.
 */
package pe.zaldeza.app.util.bottomSheet;

public interface FilterBottomSheetFragment_GeneratedInjector {
  void injectFilterBottomSheetFragment(FilterBottomSheetFragment filterBottomSheetFragment);
}
