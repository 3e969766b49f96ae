/*
 * Declares the method a component uses to inject RecordAudioBottomSheetFragment's members.
 */
package pe.zaldeza.app.util.bottomSheet.form;

public interface RecordAudioBottomSheetFragment_GeneratedInjector {
  void injectRecordAudioBottomSheetFragment(
      RecordAudioBottomSheetFragment recordAudioBottomSheetFragment);
}
