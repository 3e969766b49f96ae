/*
 * Writes a database file by hand with plain SQLiteDatabase, using the version-13 table layout plus
 * three rows, and marks it as version 13. It then opens the same file through Room with every
 * migration from DatabaseMigrations. Room upgrades and checks the schema on first use, so the
 * first DAO read both runs the migrations and fails if the resulting tables differ from the
 * entities. The assertions then check that the rows survived, that a column new at 14 reads as an
 * empty string, and that the stored version is 14.
 */
package pe.zaldeza.app.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A version-13 database written by hand opens at version 14 through DatabaseMigrations, keeping its
 * rows and passing Room's schema check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationTest {

    @Test
    fun version13OpensAt14WithItsRows() {
        // The application context gives the databases path that Room later resolves from the same
        // file name.
        val context = RuntimeEnvironment.getApplication()
        // mkdirs makes sure the databases directory exists before the file is created; use closes
        // this handle before Room opens the file.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("v13.db").apply { parentFile!!.mkdirs() }, null).use { old ->
            listOf(
                "CREATE TABLE UserEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id_usuario TEXT, nombre TEXT, apellidos TEXT, email TEXT, imagen TEXT, nacionalidad TEXT, id_rol TEXT, credits TEXT)",
                "CREATE TABLE TenantEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id_tenant TEXT, nombre TEXT, id_pais TEXT, imagen TEXT, idUser TEXT)",
                "CREATE TABLE FormEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id_formulario TEXT, titulo TEXT, descripcion TEXT, estado TEXT, id_tenant TEXT, short_description TEXT, compartir TEXT, id_item_mostrar TEXT, ids_item_mostrar TEXT, mensaje_compartir TEXT, idUser TEXT)",
                "CREATE TABLE AreaEntity (idLocal INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id INTEGER NOT NULL, nombre TEXT, icono TEXT, estado TEXT, idUser TEXT, id_formulario TEXT)",
                "CREATE TABLE FormStructureEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id_formulario TEXT, titulo TEXT, comentarios TEXT, categoria TEXT, estado TEXT, id_tenant TEXT, tags TEXT, icono TEXT, imagen TEXT, idUser TEXT)",
                "CREATE TABLE FormStructurePageEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id_formularios_paginas TEXT, id_formulario TEXT, orden TEXT, titulo TEXT, idUser TEXT)",
                // Before 14 the items had an integer key and the options no foreign key
                "CREATE TABLE FormStructurePageItemEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id_item_formulario TEXT, id_formulario TEXT, requerido TEXT, instrucciones TEXT, tipo_campo TEXT, orden TEXT, id_pagina TEXT, valor_defecto TEXT, url_api TEXT, item_id TEXT, item_ifttt_id TEXT, item_filter_id TEXT, ifttt TEXT, must_repeat TEXT, usar_lista TEXT, placeholder TEXT, video TEXT, show_count TEXT, item_count_label TEXT, item_sum_id TEXT, item_sum_label TEXT, item_average_id TEXT, item_average_label TEXT, idUser TEXT)",
                "CREATE TABLE FormStructurePageItemOptionEntity (id_item_seleccion_formularios TEXT PRIMARY KEY NOT NULL, id_item_formulario TEXT, id_formulario TEXT, valor TEXT, orden TEXT, activo TEXT, `key` TEXT, filter_seleccion_id TEXT, idUser TEXT)",
                "CREATE TABLE MyFormEntity (id TEXT NOT NULL, id_formulario TEXT, id_tenant TEXT, status TEXT, start_date TEXT, end_date TEXT, id_user TEXT, id_sync TEXT, pdf TEXT, pdf_secure TEXT, pdf_secure_web TEXT, media TEXT, name TEXT, titulo TEXT, short_description TEXT, icono TEXT, name_tenant TEXT, compartir TEXT, valueToShow TEXT, valueOptionToShow TEXT, PRIMARY KEY(id))",
                "CREATE TABLE MyFormItemEntity (id TEXT NOT NULL, idFather TEXT, id_my_form TEXT, id_pagina TEXT, id_item_formulario TEXT, tipo_campo TEXT, position INTEGER NOT NULL, value TEXT, estado TEXT NOT NULL, PRIMARY KEY(id))",
                "CREATE TABLE MyFormItemMediaEntity (id TEXT NOT NULL, uuid TEXT NOT NULL, id_my_form TEXT, type TEXT, value TEXT, uploaded INTEGER NOT NULL, PRIMARY KEY(id))",
                "CREATE TABLE FormStructurePageOperationEntity (id INTEGER NOT NULL, id_pagina TEXT, descripcion TEXT, operador TEXT, condicion TEXT, condicion_valor TEXT, restrictivo TEXT, items TEXT, idUser TEXT, PRIMARY KEY(id))",
                "CREATE TABLE HtmlOffline (id INTEGER NOT NULL, id_formulario TEXT, html_offline TEXT, html_offlineProcessed TEXT, idUser TEXT, PRIMARY KEY(id))",
                "INSERT INTO FormStructurePageItemEntity (id_item_formulario, id_pagina, idUser) VALUES ('12', '100', 'u1')",
                "INSERT INTO FormStructurePageItemOptionEntity VALUES ('o1', '12', 'F1', 'Uno', '1', '1', 'K1', NULL, 'u1')",
                "INSERT INTO MyFormItemEntity VALUES ('a', NULL, 'F', '100', '12', '1', 0, 'hola', '2')"
            ).forEach { old.execSQL(it) }
            // This sets SQLite's user_version, which Room reads to choose migrations starting at
            // 13.
            old.version = 13
        }

        // The same name, v13.db, makes Room open the hand-written file; the spread passes the
        // migration array as varargs.
        val db = Room.databaseBuilder(context, ZaldeZaDatabase::class.java, "v13.db")
            .addMigrations(*DatabaseMigrations.getMIGRATIONS()).allowMainThreadQueries().build()
        try {
            // This first DAO call opens the database, so the migration and the schema check happen
            // here.
            val item = db.myFormDao().getMyFormItem("a")!!
            assertEquals("hola", item.value)
            // valueDescription has no column at version 13; the migrated row must read it as an
            // empty string.
            assertEquals("", item.valueDescription)
            // The option row inserted before migration still reads back under user u1 and item 12.
            assertEquals(listOf("o1"), db.structureDao().getFormStructurePageItemOption("u1", "12").map { it.id_item_seleccion_formularios })
            // The file's user_version is 14 once Room has opened it.
            assertEquals(14, db.openHelper.readableDatabase.version)
        } finally {
            // Closed in finally, so a failed assertion still releases the database file.
            db.close()
        }
    }
}
