/*
 * Holds the schema version and the chain of Room migrations that carry an installed database from
 * version 1 up to DB_VERSION, one step per version. ZaldeZaDatabase uses DB_VERSION in its
 * @Database annotation and passes getMIGRATIONS() to its builder. Room then runs, in order, the
 * steps from the device's stored version to the current one. Each step runs raw SQLite statements.
 * Most steps add columns with or without defaults. The 9→10 and 13→14 steps rebuild whole tables
 * by creating a copy, moving the rows, dropping the old table and renaming the copy, because
 * SQLite's ALTER TABLE cannot change keys or column constraints.
 */
package pe.zaldeza.app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    /**
     * Current schema version of the Room database.
     */
    const val DB_VERSION = 14

    /**
     * @return all database migrations that can be applied to the Room database.
     */
    fun getMIGRATIONS(): Array<Migration> {
        // Room picks the path by each migration's start and end versions, not by its position in
        // this array. A version with no outgoing step falls back to the destructive rebuild set up
        // in ZaldeZaDatabase.
        return arrayOf(
            migration12(), migrationFrom2To3, migrationFrom3To4, migrationFrom4To5, migrationFrom5To6,
            migrationFrom6To7, migrationFrom7To8, migrationFrom8To9, migrationFrom9To10,
            migrationFrom10To11, migrationFrom11To12, migrationFrom12To13, migrationFrom13To14
        )
    }

    /**
     * Built by a function instead of held in a property like the other steps, so each call to
     * getMIGRATIONS creates a fresh Migration(1, 2) object.
     */
    private fun migration12(): Migration {
        return object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite's ALTER TABLE adds one column per statement, so the six columns need six
                // calls. Existing rows read NULL in each new column because no default is given.
                database.execSQL(
                    "ALTER TABLE FormStructurePageItemEntity ADD COLUMN show_count TEXT"
                )
                database.execSQL(
                    "ALTER TABLE FormStructurePageItemEntity ADD COLUMN item_count_label TEXT"
                )
                database.execSQL(
                    "ALTER TABLE FormStructurePageItemEntity ADD COLUMN item_sum_id TEXT"
                )
                database.execSQL(
                    "ALTER TABLE FormStructurePageItemEntity ADD COLUMN item_sum_label TEXT"
                )
                database.execSQL(
                    "ALTER TABLE FormStructurePageItemEntity ADD COLUMN item_average_id TEXT"
                )
                database.execSQL(
                    "ALTER TABLE FormStructurePageItemEntity ADD COLUMN item_average_label TEXT"
                )

            }
        }
    }
    private val migrationFrom2To3: Migration = object: Migration(2,3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite refuses to add a NOT NULL column without a non-null default, so DEFAULT 0
            // lets this ALTER run on a table that already holds rows. The UPDATE below then
            // overwrites that default for every existing row.
            database.execSQL("ALTER TABLE MyFormItemMediaEntity ADD COLUMN uuid TEXT NOT NULL DEFAULT 0")
            // Copies each row's id into uuid, so a row with id 7 ends up with uuid '7' under the
            // column's TEXT affinity.
            database.execSQL("UPDATE MyFormItemMediaEntity SET uuid = id")
        }
    }
    private val migrationFrom3To4: Migration = object : Migration(3,4) {
        override fun migrate(database: SupportSQLiteDatabase){
            database.execSQL("ALTER TABLE MyFormEntity ADD COLUMN short_description TEXT ")
        }
    }
    private val migrationFrom4To5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite accepts ADD without the COLUMN keyword, so this line behaves like the next
            // one. Existing FormEntity rows get '' in both new columns, while the MyFormEntity
            // columns below have no default and start as NULL.
            database.execSQL("ALTER TABLE FormEntity ADD id_item_mostrar  TEXT DEFAULT '' ")
            database.execSQL("ALTER TABLE FormEntity ADD COLUMN compartir  TEXT DEFAULT '' ")

            database.execSQL("ALTER TABLE MyFormEntity ADD COLUMN compartir  TEXT")
            database.execSQL("ALTER TABLE MyFormEntity ADD COLUMN valueToShow  TEXT")
            // A NOT NULL column needs a default here too, so every item row already stored ends up
            // with estado '2'.
            database.execSQL("ALTER TABLE MyFormItemEntity ADD estado TEXT NOT NULL DEFAULT '2'")
        }
    }
    private val migrationFrom5To6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE MyFormEntity ADD COLUMN valueOptionToShow  TEXT")
        }
    }

    private val migrationFrom6To7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds ids_item_mostrar alongside the id_item_mostrar column from the 4→5 step rather
            // than replacing it; old rows start with ''.
            database.execSQL("ALTER TABLE FormEntity ADD ids_item_mostrar  TEXT DEFAULT '' ")
        }
    }

    private val migrationFrom7To8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Room checks the migrated schema against its entity definitions and throws on a
            // mismatch, so these columns and types must line up with
            // FormStructurePageOperationEntity. IF NOT EXISTS makes the statement a no-op when the
            // table is already there.
            val createFormStructurePageOperationEntityTableQuery = """
                CREATE TABLE IF NOT EXISTS FormStructurePageOperationEntity (id INTEGER NOT NULL, 
                id_pagina TEXT, 
                descripcion TEXT,
                operador TEXT, condicion TEXT,
                condicion_valor TEXT, restrictivo TEXT,
                items TEXT,
                idUser TEXT,
                PRIMARY KEY(id))
            """
            database.execSQL(createFormStructurePageOperationEntityTableQuery)
        }
    }

    private val migrationFrom8To9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE MyFormItemEntity ADD idFather TEXT")
        }
    }

    private val migrationFrom9To10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite cannot alter an existing column into an AUTOINCREMENT primary key, so
            // FormEntity is recreated. The order of steps matters: copying must come before the
            // drop or the rows are lost, and the drop must come before the rename or the names
            // clash.
            database.execSQL(
                "CREATE TABLE FormEntity_new (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "id_formulario TEXT, " +
                    "titulo TEXT, " +
                    "descripcion TEXT, " +
                    "estado TEXT, " +
                    "id_tenant TEXT, " +
                    "short_description TEXT, " +
                    "compartir TEXT, " +
                    "id_item_mostrar TEXT, " +
                    "ids_item_mostrar TEXT, " +
                    "idUser TEXT)"
            )
            // Copying id explicitly keeps every row's existing key. AUTOINCREMENT then hands out
            // ids above the largest one copied; for example, after rows 1 to 40 the next insert
            // gets 41.
            database.execSQL(
                "INSERT INTO FormEntity_new " +
                    "(id, id_formulario, titulo, descripcion, estado, id_tenant, short_description, " +
                    "compartir, id_item_mostrar, ids_item_mostrar, idUser) " +
                    "SELECT id, id_formulario, titulo, descripcion, estado, id_tenant, short_description, " +
                    "compartir, id_item_mostrar, ids_item_mostrar, idUser FROM FormEntity"
            )
            database.execSQL("DROP TABLE FormEntity")
            database.execSQL("ALTER TABLE FormEntity_new RENAME TO FormEntity")
            // The same rebuild applied to FormStructurePageItemEntity, making id an AUTOINCREMENT
            // key. The SELECT below needs every listed column to exist in the old table, including
            // the six added by the 1→2 step.
            database.execSQL(
                "CREATE TABLE FormStructurePageItemEntity_new (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "id_item_formulario TEXT, " +
                    "id_formulario TEXT, " +
                    "requerido TEXT, " +
                    "instrucciones TEXT, " +
                    "tipo_campo TEXT, " +
                    "orden TEXT, " +
                    "id_pagina TEXT, " +
                    "valor_defecto TEXT, " +
                    "url_api TEXT, " +
                    "item_id TEXT, " +
                    "item_ifttt_id TEXT, " +
                    "item_filter_id TEXT, " +
                    "ifttt TEXT, " +
                    "must_repeat TEXT, " +
                    "usar_lista TEXT, " +
                    "placeholder TEXT, " +
                    "video TEXT, " +
                    "show_count TEXT, " +
                    "item_count_label TEXT, " +
                    "item_sum_id TEXT, " +
                    "item_sum_label TEXT, " +
                    "item_average_id TEXT, " +
                    "item_average_label TEXT, " +
                    "idUser TEXT)"
            )
            database.execSQL(
                "INSERT INTO FormStructurePageItemEntity_new " +
                    "(id, id_item_formulario, requerido, instrucciones, tipo_campo, orden, id_pagina, " +
                    "valor_defecto, url_api, item_id, item_ifttt_id, item_filter_id, ifttt, " +
                    "must_repeat, usar_lista, placeholder, video, show_count, item_count_label, " +
                    "item_sum_id, item_sum_label, item_average_id, item_average_label, idUser) " +
                    "SELECT id, id_item_formulario, requerido, instrucciones, tipo_campo, orden, id_pagina, " +
                    "valor_defecto, url_api, item_id, item_ifttt_id, item_filter_id, ifttt, " +
                    "must_repeat, usar_lista, placeholder, video, show_count, item_count_label, " +
                    "item_sum_id, item_sum_label, item_average_id, item_average_label, idUser " +
                    "FROM FormStructurePageItemEntity"
            )
            database.execSQL("DROP TABLE FormStructurePageItemEntity")
            database.execSQL("ALTER TABLE FormStructurePageItemEntity_new RENAME TO FormStructurePageItemEntity")
        }
    }

    private val migrationFrom10To11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Creates the table behind the HtmlOffline entity registered in ZaldeZaDatabase; IF
            // NOT EXISTS leaves an existing table untouched.
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS HtmlOffline (id INTEGER NOT NULL, 
                id_formulario TEXT, 
                html_offline TEXT,
                html_offlineProcessed TEXT,
                idUser TEXT,
                PRIMARY KEY(id))
            """)
        }
    }
    private val migrationFrom11To12: Migration = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing MyFormEntity rows get '' in both new columns rather than NULL.
            database.execSQL("ALTER TABLE MyFormEntity ADD COLUMN pdf_secure TEXT DEFAULT '' ")
            database.execSQL("ALTER TABLE MyFormEntity ADD COLUMN pdf_secure_web TEXT DEFAULT '' ")
        }
    }
    private val migrationFrom12To13: Migration = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE FormEntity ADD COLUMN mensaje_compartir TEXT DEFAULT '' ")

        }
    }

    private val migrationFrom13To14: Migration = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rekeys FormStructurePageItemEntity on the text column id_item_formulario and drops
            // the integer id column, which the copy below leaves out. The new key is NOT NULL and
            // PRIMARY KEY, so every stored row must have a distinct, non-null id_item_formulario.
            // Otherwise the INSERT stops with a constraint error and the whole upgrade rolls back.
            database.execSQL(
                "CREATE TABLE FormStructurePageItemEntity_new (" +
                    "id_item_formulario TEXT PRIMARY KEY NOT NULL, " +
                    "id_formulario TEXT, " +
                    "requerido TEXT, " +
                    "instrucciones TEXT, " +
                    "tipo_campo TEXT, " +
                    "orden TEXT, " +
                    "id_pagina TEXT, " +
                    "valor_defecto TEXT, " +
                    "url_api TEXT, " +
                    "item_id TEXT, " +
                    "item_ifttt_id TEXT, " +
                    "item_filter_id TEXT, " +
                    "ifttt TEXT, " +
                    "must_repeat TEXT, " +
                    "usar_lista TEXT, " +
                    "placeholder TEXT, " +
                    "video TEXT, " +
                    "show_count TEXT, " +
                    "item_count_label TEXT, " +
                    "item_sum_id TEXT, " +
                    "item_sum_label TEXT, " +
                    "item_average_id TEXT, " +
                    "item_average_label TEXT, " +
                    "idUser TEXT)"
            )
            database.execSQL(
                "INSERT INTO FormStructurePageItemEntity_new " +
                    "(id_item_formulario," +
                    "id_formulario, " +
                    "requerido, " +
                    "instrucciones, " +
                    "tipo_campo, " +
                    "orden, " +
                    "id_pagina, " +
                    "valor_defecto, " +
                    "url_api, " +
                    "item_id, " +
                    "item_ifttt_id, " +
                    "item_filter_id, " +
                    "ifttt, " +
                    "must_repeat, " +
                    "usar_lista, " +
                    "placeholder, " +
                    "video, " +
                    "show_count, " +
                    "item_count_label, " +
                    "item_sum_id, " +
                    "item_sum_label, " +
                    "item_average_id, " +
                    "item_average_label, " +
                    "idUser) " +
                    "SELECT id_item_formulario, " +
                    "id_formulario, " +
                    "requerido, " +
                    "instrucciones, " +
                    "tipo_campo, " +
                    "orden, " +
                    "id_pagina, " +
                    "valor_defecto, " +
                    "url_api, " +
                    "item_id, " +
                    "item_ifttt_id, " +
                    "item_filter_id, " +
                    "ifttt, " +
                    "must_repeat, " +
                    "usar_lista, " +
                    "placeholder, " +
                    "video, " +
                    "show_count, " +
                    "item_count_label, " +
                    "item_sum_id, " +
                    "item_sum_label, " +
                    "item_average_id, " +
                    "item_average_label, " +
                    "idUser " +
                    "FROM FormStructurePageItemEntity"
            )
            // DROP TABLE also removes the old table's indexes, so the id_pagina index is created
            // after the rename. It uses the index_<table>_<column> naming pattern that Room
            // applies to entity indexes.
            database.execSQL("DROP TABLE FormStructurePageItemEntity")
            database.execSQL("ALTER TABLE FormStructurePageItemEntity_new RENAME TO FormStructurePageItemEntity")
            database.execSQL(
                "CREATE INDEX IF NOT EXISTS index_FormStructurePageItemEntity_id_pagina " +
                    "ON FormStructurePageItemEntity (id_pagina)"
            )
            // The option table is rebuilt only after the item table has its new key. Its foreign
            // key must point at a primary key or unique column of the parent table. When foreign
            // keys are enforced, deleting an item then deletes its options, and changing an item's
            // id_item_formulario updates theirs.
            database.execSQL(
                "CREATE TABLE FormStructurePageItemOptionEntity_new (" +
                    "id_item_seleccion_formularios TEXT PRIMARY KEY NOT NULL, " +
                    "id_item_formulario TEXT, " +
                    "id_formulario TEXT, " +
                    "valor TEXT, " +
                    "orden TEXT, " +
                    "activo TEXT, " +
                    "[key] TEXT, " +
                    "filter_seleccion_id TEXT, " +
                    "idUser TEXT, " +
                    "FOREIGN KEY(id_item_formulario) " +
                    "REFERENCES FormStructurePageItemEntity(id_item_formulario) " +
                    "ON UPDATE CASCADE ON DELETE CASCADE )"
            )
            // Copies the option rows column by column. [key] is bracketed in both lists because
            // KEY is an SQL keyword.
            database.execSQL(
                "INSERT INTO FormStructurePageItemOptionEntity_new " +
                    "(id_item_seleccion_formularios, " +
                    "id_item_formulario, " +
                    "id_formulario, " +
                    "valor, " +
                    "orden, " +
                    "activo, " +
                    "[key], " +
                    "filter_seleccion_id, " +
                    "idUser) " +
                    "SELECT id_item_seleccion_formularios, " +
                    "id_item_formulario, " +
                    "id_formulario, " +
                    "valor, " +
                    "orden, " +
                    "activo, " +
                    "[key], " +
                    "filter_seleccion_id, " +
                    "idUser " +
                    "FROM FormStructurePageItemOptionEntity"
            )
            database.execSQL("DROP TABLE FormStructurePageItemOptionEntity")
            database.execSQL("ALTER TABLE FormStructurePageItemOptionEntity_new RENAME TO FormStructurePageItemOptionEntity")
            // Indexes the child column of the new foreign key together with idUser. Because
            // id_item_formulario comes first, lookups and cascades by item alone can also use this
            // index.
            database.execSQL(
                "CREATE INDEX IF NOT EXISTS index_FormStructurePageItemOptionEntity_id_item_formulario_idUser " +
                    "ON FormStructurePageItemOptionEntity (id_item_formulario, idUser)"
            )
            // The last statement of the chain: existing MyFormItemEntity rows get '' in
            // valueDescription.
            database.execSQL("ALTER TABLE MyFormItemEntity ADD COLUMN valueDescription TEXT DEFAULT '' ")
        }
    }
}
