package pe.zaldeza.app.ui.activity.upload

import androidx.appcompat.app.AppCompatActivity

/**
 * FormLoadingActivity's base: a plain AppCompatActivity under the theme's action bar.
 */
open class ToolbarActivity : AppCompatActivity()
