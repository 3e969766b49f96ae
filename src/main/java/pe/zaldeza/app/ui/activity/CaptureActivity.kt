/*
 * Subclasses the barcode scanner library's CaptureActivity without adding or overriding any
 * behaviour.
 */
package pe.zaldeza.app.ui.activity

class CaptureActivity: com.journeyapps.barcodescanner.CaptureActivity (){

}
