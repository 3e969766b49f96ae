/*
 * Confirmation screen shown after a recovery request succeeds, with two ways out. The login button
 * starts LoginActivity in a fresh task and closes this screen. The other button only finishes this
 * screen, returning to the activity beneath it. The back key is disabled, so one of the two
 * buttons must be used. Views are styled first, then setup attaches this activity as the click
 * listener for both buttons.
 */
package pe.zaldeza.app.ui.activity.login.recovery

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import pe.zaldeza.app.R
import pe.zaldeza.app.ui.activity.login.LoginActivity
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class RecoverySuccessActivity : AppCompatActivity(), View.OnClickListener {

    /*** Override Methods ***/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_recoverysuccess)

        this.initializeUI()
        this.setup()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.butLogin -> {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("intentToolbar", false)
                // NEW_TASK together with CLEAR_TASK clears the existing task before LoginActivity
                // starts, so the recovery screens are removed and back cannot return to them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }

            R.id.butSetAgain -> { finish() }
        }
    }

    /**
     * The empty override swallows the back key, so only the two buttons can leave this screen.
     */
    override fun onBackPressed() {}

    /*** Methods ***/
    private fun initializeUI() {
        TextViewBuilder(this.findViewById(R.id.tviPasswordSend)).textFont(Constants.EnumFonts.TTF_REGULAR).textColor(R.color.colorGrayText).textSize(18f)

        ButtonBuilder(this.findViewById(R.id.butLogin)).textFont(Constants.EnumFonts.TTF_BOLD).background(R.color.colorGreenText,16f).textColor(R.color.colorWhite).textSize(16f)
        ButtonBuilder(this.findViewById(R.id.butSetAgain)).textFont(Constants.EnumFonts.TTF_BOLD).background(R.color.colorWhite).textColor(R.color.colorGreenText).textSize(16f)
    }

    private fun setup(){
        this.findViewById<Button>(R.id.butLogin).setOnClickListener(this)
        this.findViewById<Button>(R.id.butSetAgain).setOnClickListener(this)
    }
}
