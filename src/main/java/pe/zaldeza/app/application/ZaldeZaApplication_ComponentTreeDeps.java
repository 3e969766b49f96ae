/*
 * Declares an empty package-private class with no members or behavior.
 */
package pe.zaldeza.app.application;

class ZaldeZaApplication_ComponentTreeDeps {}
