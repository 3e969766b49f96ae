/*
 * Declares the method a component uses to inject PlayAudioBottomSheetFragment's members.
 */
package pe.zaldeza.app.util.bottomSheet.form;

public interface PlayAudioBottomSheetFragment_GeneratedInjector {
  void injectPlayAudioBottomSheetFragment(
      PlayAudioBottomSheetFragment playAudioBottomSheetFragment);
}
