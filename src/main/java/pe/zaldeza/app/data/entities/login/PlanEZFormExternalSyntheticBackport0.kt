/*
 * Declares an empty class with no fields, methods or state.
 */
package pe.zaldeza.app.data.entities.login

class PlanEZFormExternalSyntheticBackport0
