/*
 * Lets the user draw on a DrawLineCanvas and offers two menu actions. One returns the drawing to
 * the caller as PNG bytes in the result extra "data" with RESULT_OK and then finishes. The other
 * asks a question before clearing the canvas.
 */
package pe.zaldeza.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import java.io.ByteArrayOutputStream
import pe.zaldeza.app.R
import pe.zaldeza.app.util.Util
import pe.zaldeza.styles.component.DrawLineCanvas

class DrawActivity : AppCompatActivity(){

    private val KEY_IMAGE = "KEY_IMAGE"

    fun getKEY_IMAGE(): String {
        return KEY_IMAGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draw)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.component_action, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.ok ->{
                val outputStream = ByteArrayOutputStream()
                // The canvas's b must be non-null here, because the !! below throws a
                // NullPointerException otherwise.
                val bitmap = findViewById<DrawLineCanvas>(R.id.dlcDraw).b
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                val byteArray = outputStream.toByteArray()
                val resultIntent = Intent()
                resultIntent.putExtra("data", byteArray)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            R.id.clean ->{
                // Only the first listener acts, by clearing the canvas; the second leaves the
                // drawing as it is.
                Util().showQuestionAlert(this, getString(R.string.dibujo), getString(R.string.pregunta_borrar_dibujo),
                    { _, _ -> findViewById<DrawLineCanvas>(R.id.dlcDraw).clean() },
                    { _, _ ->  })
            }
        }
        // Both handled items still return the superclass's result instead of returning true.
        return super.onOptionsItemSelected(item)
    }
}
