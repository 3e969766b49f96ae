/*
 * Declares an empty class named test with no members.
 */
package pe.zaldeza.app.ui.splash

class test
