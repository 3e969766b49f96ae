/*
 * Shows the screen that follows a successful account creation. onCreate inflates the layout,
 * styles the message and the login button, then registers this activity as the button's click
 * listener. Tapping login opens LoginActivity in a fresh task and closes this screen, while the
 * system back action is ignored.
 */
package pe.zaldeza.app.ui.activity.login.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import pe.zaldeza.app.R
import pe.zaldeza.app.ui.activity.login.LoginActivity
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class CreateAccountSuccessActivity : AppCompatActivity(), View.OnClickListener {

    //region Override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_account_success)
        initializeUI()
        setup()
    }

    /**
     * Left empty so that pressing back on this screen does nothing.
     */
    override fun onBackPressed() {
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.butLogin -> accessLogin()
            R.id.butBack -> finish()
        }
    }
    //endregion

    //region Initialice UI
    private fun initializeUI() {
        TextViewBuilder(findViewById<TextView>(R.id.tviCreateSuccess)).textFont(Constants.EnumFonts.TTF_REGULAR).textColor(R.color.colorGrayText).textSize(18F)
        ButtonBuilder(findViewById<Button>(R.id.butLogin)).textFont(Constants.EnumFonts.TTF_BOLD).background(R.color.colorGreenText, 16f).textColor(R.color.colorWhite).textSize(16F)
    }
    //endregion

    //region Setups
    private fun setup() {
        findViewById<Button>(R.id.butLogin).setOnClickListener(this)
    }
    //endregion

    //region Buttons actions
    private fun accessLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // Passes false under the key intentToolbar for LoginActivity to read.
        intent.putExtra("intentToolbar", false)
        // CLEAR_TASK combined with NEW_TASK removes every activity in the current task before
        // LoginActivity starts, so pressing back from login cannot reach this flow again.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
    //endregion
}
