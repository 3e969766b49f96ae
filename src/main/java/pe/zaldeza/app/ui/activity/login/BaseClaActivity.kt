package pe.zaldeza.app.ui.activity.login

import pe.zaldeza.app.ui.activity.BaseActivity

/**
 * LoginActivity's base under its other name: the BaseActivity whose content root is a
 * ConstraintLayout (setContentView(layout, idView) with the loading overlay).
 */
typealias BaseClaActivity = BaseActivity
