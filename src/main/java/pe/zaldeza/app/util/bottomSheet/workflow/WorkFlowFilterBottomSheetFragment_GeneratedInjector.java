/*
 * Declares the single method a component uses to inject WorkFlowFilterBottomSheetFragment's
 * members.
 */
package pe.zaldeza.app.util.bottomSheet.workflow;

public interface WorkFlowFilterBottomSheetFragment_GeneratedInjector {
  void injectWorkFlowFilterBottomSheetFragment(
      WorkFlowFilterBottomSheetFragment workFlowFilterBottomSheetFragment);
}
