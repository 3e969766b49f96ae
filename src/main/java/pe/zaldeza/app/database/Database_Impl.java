/*
 * Builds and opens a SQLite database of thirteen tables through Room and hands out the data-access
 * objects that work on it. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate in a
 * RoomOpenHelper callback: the delegate creates, drops and validates the tables, and on each open
 * it stores the connection, turns on foreign keys and starts the invalidation tracker.
 * createInvalidationTracker and clearAllTables name the same thirteen tables, so a table added to
 * createAllTables must also be added to dropAllTables, onValidateSchema, the tracker list and the
 * delete list. The three DAO getters each create their object once, pass it this database, and
 * cache it in a volatile field.
 */
package pe.zaldeza.app.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pe.zaldeza.app.database.dao.MyFormDao;
import pe.zaldeza.app.database.dao.MyFormDao_Database_Impl;
import pe.zaldeza.app.database.dao.StructureDao;
import pe.zaldeza.app.database.dao.StructureDao_Database_Impl;
import pe.zaldeza.app.database.dao.UserDao;
import pe.zaldeza.app.database.dao.UserDao_Database_Impl;

/**
 * Concrete Database whose members Room calls while building and opening the database. Apart from
 * the three lazily filled DAO fields, the state it touches belongs to the RoomDatabase base class:
 * mDatabase, mCallbacks and the open helper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Cached StructureDao, null until structureDao() first runs. It is volatile so the unlocked read
  // in the getter sees a fully built object that another thread published.
  private volatile StructureDao _structureDao;

  // Cached UserDao, filled on the first userDao() call and reused afterwards. It is volatile for
  // the same double-checked read as the other two DAO fields.
  private volatile UserDao _userDao;

  // Cached MyFormDao. Like the other DAO fields, it is written only inside synchronized(this) and
  // read without the lock.
  private volatile MyFormDao _myFormDao;

  // Creates the SupportSQLiteOpenHelper that Room opens the database through. The returned helper
  // does no I/O when it is built; the delegate's hooks run when a readable or writable database is
  // first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate receives schema version 14, and RoomOpenHelper receives the identity hash and
    // the legacy hash given after the delegate. On open RoomOpenHelper checks the hash stored in
    // room_master_table against these hashes. On a version change it runs migrations and then
    // onValidateSchema, or, when destructive fallback is configured, it calls dropAllTables
    // followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs on a new file and again after a destructive drop. IF NOT EXISTS keeps a second run
      // from failing on tables that are still present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nine-column user table. Its INTEGER key uses AUTOINCREMENT, so SQLite assigns ids and
        // never reuses one after a row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_usuario` TEXT, `nombre` TEXT, `apellidos` TEXT, `email` TEXT, `imagen` TEXT, `nacionalidad` TEXT, `id_rol` TEXT, `credits` TEXT)");
        // Every column except the autoincrement key is nullable TEXT, which matches the
        // notNull=false entries that onValidateSchema expects for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TenantEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_tenant` TEXT, `nombre` TEXT, `id_pais` TEXT, `imagen` TEXT, `idUser` TEXT)");
        // Twelve columns, with an autoincrement key and all other columns nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_formulario` TEXT, `titulo` TEXT, `descripcion` TEXT, `estado` TEXT, `id_tenant` TEXT, `short_description` TEXT, `compartir` TEXT, `id_item_mostrar` TEXT, `ids_item_mostrar` TEXT, `mensaje_compartir` TEXT, `idUser` TEXT)");
        // idLocal is the autoincrement key. id is a separate INTEGER NOT NULL with no unique
        // constraint, so two rows may hold the same id value while keeping different idLocal keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AreaEntity` (`idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `nombre` TEXT, `icono` TEXT, `estado` TEXT, `idUser` TEXT, `id_formulario` TEXT)");
        // Eleven columns. The key is autoincrement, and the remaining ten columns, idUser among
        // them, are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormStructureEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_formulario` TEXT, `titulo` TEXT, `comentarios` TEXT, `categoria` TEXT, `estado` TEXT, `id_tenant` TEXT, `tags` TEXT, `icono` TEXT, `imagen` TEXT, `idUser` TEXT)");
        // Six columns. orden is stored as TEXT, so an ORDER BY on it sorts as text: '10' comes
        // before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormStructurePageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_formularios_paginas` TEXT, `id_formulario` TEXT, `orden` TEXT, `titulo` TEXT, `idUser` TEXT)");
        // The only key here is a caller-supplied TEXT id, with no autoincrement. Inserting a row
        // whose id_item_formulario is already present hits the primary key, and the DAO's conflict
        // strategy decides what happens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormStructurePageItemEntity` (`id_item_formulario` TEXT NOT NULL, `id_formulario` TEXT, `requerido` TEXT, `instrucciones` TEXT, `tipo_campo` TEXT, `orden` TEXT, `id_pagina` TEXT, `valor_defecto` TEXT, `url_api` TEXT, `item_id` TEXT, `item_ifttt_id` TEXT, `item_filter_id` TEXT, `ifttt` TEXT, `must_repeat` TEXT, `usar_lista` TEXT, `placeholder` TEXT, `video` TEXT, `show_count` TEXT, `item_count_label` TEXT, `item_sum_id` TEXT, `item_sum_label` TEXT, `item_average_id` TEXT, `item_average_label` TEXT, `idUser` TEXT, PRIMARY KEY(`id_item_formulario`))");
        // Non-unique index on id_pagina. Its name, column and ASC order must equal the
        // TableInfo.Index that onValidateSchema expects, or validation after a migration fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FormStructurePageItemEntity_id_pagina` ON `FormStructurePageItemEntity` (`id_pagina`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormStructurePageItemOptionEntity` (`id_item_seleccion_formularios` TEXT NOT NULL, `id_item_formulario` TEXT, `id_formulario` TEXT, `valor` TEXT, `orden` TEXT, `activo` TEXT, `key` TEXT, `filter_seleccion_id` TEXT, `idUser` TEXT, PRIMARY KEY(`id_item_seleccion_formularios`), FOREIGN KEY(`id_item_formulario`) REFERENCES `FormStructurePageItemEntity`(`id_item_formulario`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Composite index whose first column is the foreign-key column, so SQLite can find child
        // rows quickly during cascades and lookups by item.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FormStructurePageItemOptionEntity_id_item_formulario_idUser` ON `FormStructurePageItemOptionEntity` (`id_item_formulario`, `idUser`)");
        // Twenty columns keyed by a caller-supplied TEXT id. Every other column is nullable TEXT,
        // including the date columns, so dates are kept as strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyFormEntity` (`id` TEXT NOT NULL, `id_formulario` TEXT, `id_tenant` TEXT, `status` TEXT, `start_date` TEXT, `end_date` TEXT, `id_user` TEXT, `id_sync` TEXT, `pdf` TEXT, `pdf_secure` TEXT, `pdf_secure_web` TEXT, `media` TEXT, `name` TEXT, `titulo` TEXT, `short_description` TEXT, `icono` TEXT, `name_tenant` TEXT, `compartir` TEXT, `valueToShow` TEXT, `valueOptionToShow` TEXT, PRIMARY KEY(`id`))");
        // position and estado are NOT NULL here, and onValidateSchema expects notNull=true for
        // both. Changing nullability on one side only breaks validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyFormItemEntity` (`id` TEXT NOT NULL, `idFather` TEXT, `id_my_form` TEXT, `id_pagina` TEXT, `id_item_formulario` TEXT, `tipo_campo` TEXT, `position` INTEGER NOT NULL, `value` TEXT, `estado` TEXT NOT NULL, `valueDescription` TEXT, PRIMARY KEY(`id`))");
        // uuid and uploaded are NOT NULL. uploaded is INTEGER, so a boolean is stored as 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyFormItemMediaEntity` (`id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `id_my_form` TEXT, `type` TEXT, `value` TEXT, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // INTEGER PRIMARY KEY without AUTOINCREMENT, unlike the other integer-keyed tables. A row
        // inserted with a null id gets the next rowid, and after the highest row is deleted its id
        // can be handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormStructurePageOperationEntity` (`id` INTEGER NOT NULL, `id_pagina` TEXT, `descripcion` TEXT, `operador` TEXT, `condicion` TEXT, `condicion_valor` TEXT, `restrictivo` TEXT, `items` TEXT, `idUser` TEXT, PRIMARY KEY(`id`))");
        // Five columns, with an autoincrement key and four nullable TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HtmlOffline` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_formulario` TEXT, `html_offline` TEXT, `html_offlineProcessed` TEXT, `idUser` TEXT)");
        // Bookkeeping table that RoomOpenHelper reads on open to compare the stored identity hash
        // with the one passed to it. dropAllTables does not drop it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single row for that id. Running createAllTables again after a
        // destructive drop therefore overwrites the stored hash rather than failing on the primary
        // key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb6c035d3a5231d6fe16bb5bfdb3b1c7')");
      }

      // Called by RoomOpenHelper for a destructive migration. It drops the same thirteen tables,
      // in the same order, that createAllTables creates, and leaves room_master_table in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TenantEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FormEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AreaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FormStructureEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FormStructurePageEntity`");
        // Dropping the parent item table before its option table is allowed because SQLite does
        // not check foreign-key references when a table is dropped. Cascade actions can still fire
        // while foreign keys are on.
        _db.execSQL("DROP TABLE IF EXISTS `FormStructurePageItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FormStructurePageItemOptionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MyFormEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MyFormItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MyFormItemMediaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FormStructurePageOperationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HtmlOffline`");
        // mCallbacks may be null when no callbacks were registered, so each hook checks it first.
        // Callbacks run in list order and only after every table has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once when the database file is first created, after RoomOpenHelper has called
      // createAllTables. It only forwards the event to each registered callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished. The order of steps matters:
      // mDatabase is set first because the invalidation tracker and later queries use it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // foreign_keys is a per-connection SQLite setting and is off by default. Without this line
        // the cascade on the option table would not run, and invalid parent references would be
        // accepted.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking that the InvalidationTracker uses on this connection. Observers of
        // the thirteen tables listed in createInvalidationTracker only get notified once this has
        // run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations are applied. It asks DBUtil to drop FTS sync triggers so that
      // migrations can change tables without old triggers firing on them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations and before onValidateSchema is checked. It does nothing here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the on-disk schema against the expected schema, one table at a time, in the same
      // order as createAllTables. Each block builds the expected TableInfo, reads the actual one
      // with TableInfo.read and compares them. The first table that differs ends the check with a
      // false result, so the message names only that table. RoomOpenHelper then fails the open
      // with this message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 9 equals this table's column count. The map only sizes itself from it;
        // every column still needs its own put.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are name, declared type, notNull, primary-key position, default
        // value and origin. Here id is INTEGER and NOT NULL, sits at position 1 of the primary key
        // and has no default. Position 0 on the other columns means they are not part of the key.
        _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("id_usuario", new TableInfo.Column("id_usuario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("apellidos", new TableInfo.Column("apellidos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("nacionalidad", new TableInfo.Column("nacionalidad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("id_rol", new TableInfo.Column("id_rol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("credits", new TableInfo.Column("credits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // UserEntity has no foreign keys or indices, so both sets are empty. An extra index or
        // foreign key on the disk table would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        // Reads the live table description from SQLite, including columns, foreign keys and
        // indices. For a table that is missing, the read result cannot equal the expected
        // TableInfo.
        final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
        // For example, if the disk table lacked credits, the read TableInfo would have 8 columns
        // instead of 9. equals would return false, and the message would print both column sets
        // for comparison.
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          // The message gives the table name, then the entity class in parentheses, then Expected
          // and Found dumps from TableInfo.toString.
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(pe.zaldeza.app.domain.model.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        // TenantEntity has six columns: an integer key at position 1 and five nullable TEXT
        // columns, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTenantEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsTenantEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenantEntity.put("id_tenant", new TableInfo.Column("id_tenant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenantEntity.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenantEntity.put("id_pais", new TableInfo.Column("id_pais", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenantEntity.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenantEntity.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTenantEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTenantEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTenantEntity = new TableInfo("TenantEntity", _columnsTenantEntity, _foreignKeysTenantEntity, _indicesTenantEntity);
        final TableInfo _existingTenantEntity = TableInfo.read(_db, "TenantEntity");
        if (!_infoTenantEntity.equals(_existingTenantEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TenantEntity(pe.zaldeza.app.domain.model.TenantEntity).\n"
                  + " Expected:\n" + _infoTenantEntity + "\n"
                  + " Found:\n" + _existingTenantEntity);
        }
        // FormEntity has twelve expected columns, and only id is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFormEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsFormEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("id_formulario", new TableInfo.Column("id_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("titulo", new TableInfo.Column("titulo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("estado", new TableInfo.Column("estado", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("id_tenant", new TableInfo.Column("id_tenant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("short_description", new TableInfo.Column("short_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("compartir", new TableInfo.Column("compartir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("id_item_mostrar", new TableInfo.Column("id_item_mostrar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("ids_item_mostrar", new TableInfo.Column("ids_item_mostrar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("mensaje_compartir", new TableInfo.Column("mensaje_compartir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormEntity = new TableInfo("FormEntity", _columnsFormEntity, _foreignKeysFormEntity, _indicesFormEntity);
        final TableInfo _existingFormEntity = TableInfo.read(_db, "FormEntity");
        if (!_infoFormEntity.equals(_existingFormEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormEntity(pe.zaldeza.app.domain.model.FormEntity).\n"
                  + " Expected:\n" + _infoFormEntity + "\n"
                  + " Found:\n" + _existingFormEntity);
        }
        // AreaEntity has seven expected columns, and the key is idLocal rather than id.
        final HashMap<String, TableInfo.Column> _columnsAreaEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsAreaEntity.put("idLocal", new TableInfo.Column("idLocal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // id is notNull=true with primary-key position 0. This matches the INTEGER NOT NULL column
        // from createAllTables that is not part of the key.
        _columnsAreaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("icono", new TableInfo.Column("icono", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("estado", new TableInfo.Column("estado", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("id_formulario", new TableInfo.Column("id_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaEntity = new TableInfo("AreaEntity", _columnsAreaEntity, _foreignKeysAreaEntity, _indicesAreaEntity);
        final TableInfo _existingAreaEntity = TableInfo.read(_db, "AreaEntity");
        if (!_infoAreaEntity.equals(_existingAreaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AreaEntity(pe.zaldeza.app.domain.model.AreaEntity).\n"
                  + " Expected:\n" + _infoAreaEntity + "\n"
                  + " Found:\n" + _existingAreaEntity);
        }
        // FormStructureEntity has eleven expected columns: an integer key and ten nullable TEXT
        // columns.
        final HashMap<String, TableInfo.Column> _columnsFormStructureEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsFormStructureEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructureEntity.put("id_formulario", new TableInfo.Column("id_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructureEntity.put("titulo", new TableInfo.Column("titulo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructureEntity.put("comentarios", new TableInfo.Column("comentarios", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructureEntity.put("categoria", new TableInfo.Column("categoria", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructureEntity.put("estado", new TableInfo.Column("estado", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructureEntity.put("id_tenant", new TableInfo.Column("id_tenant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructureEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructureEntity.put("icono", new TableInfo.Column("icono", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructureEntity.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructureEntity.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormStructureEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormStructureEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormStructureEntity = new TableInfo("FormStructureEntity", _columnsFormStructureEntity, _foreignKeysFormStructureEntity, _indicesFormStructureEntity);
        final TableInfo _existingFormStructureEntity = TableInfo.read(_db, "FormStructureEntity");
        if (!_infoFormStructureEntity.equals(_existingFormStructureEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormStructureEntity(pe.zaldeza.app.domain.model.FormStructureEntity).\n"
                  + " Expected:\n" + _infoFormStructureEntity + "\n"
                  + " Found:\n" + _existingFormStructureEntity);
        }
        // FormStructurePageEntity has six expected columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsFormStructurePageEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsFormStructurePageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageEntity.put("id_formularios_paginas", new TableInfo.Column("id_formularios_paginas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageEntity.put("id_formulario", new TableInfo.Column("id_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageEntity.put("orden", new TableInfo.Column("orden", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageEntity.put("titulo", new TableInfo.Column("titulo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageEntity.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormStructurePageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormStructurePageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormStructurePageEntity = new TableInfo("FormStructurePageEntity", _columnsFormStructurePageEntity, _foreignKeysFormStructurePageEntity, _indicesFormStructurePageEntity);
        final TableInfo _existingFormStructurePageEntity = TableInfo.read(_db, "FormStructurePageEntity");
        if (!_infoFormStructurePageEntity.equals(_existingFormStructurePageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormStructurePageEntity(pe.zaldeza.app.domain.model.FormStructurePageEntity).\n"
                  + " Expected:\n" + _infoFormStructurePageEntity + "\n"
                  + " Found:\n" + _existingFormStructurePageEntity);
        }
        // FormStructurePageItemEntity has twenty-four expected columns. The only key and the only
        // NOT NULL column is the TEXT column id_item_formulario.
        final HashMap<String, TableInfo.Column> _columnsFormStructurePageItemEntity = new HashMap<String, TableInfo.Column>(24);
        _columnsFormStructurePageItemEntity.put("id_item_formulario", new TableInfo.Column("id_item_formulario", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("id_formulario", new TableInfo.Column("id_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("requerido", new TableInfo.Column("requerido", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("instrucciones", new TableInfo.Column("instrucciones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("tipo_campo", new TableInfo.Column("tipo_campo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("orden", new TableInfo.Column("orden", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("id_pagina", new TableInfo.Column("id_pagina", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("valor_defecto", new TableInfo.Column("valor_defecto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("url_api", new TableInfo.Column("url_api", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("item_ifttt_id", new TableInfo.Column("item_ifttt_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("item_filter_id", new TableInfo.Column("item_filter_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("ifttt", new TableInfo.Column("ifttt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("must_repeat", new TableInfo.Column("must_repeat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("usar_lista", new TableInfo.Column("usar_lista", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("show_count", new TableInfo.Column("show_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("item_count_label", new TableInfo.Column("item_count_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("item_sum_id", new TableInfo.Column("item_sum_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("item_sum_label", new TableInfo.Column("item_sum_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("item_average_id", new TableInfo.Column("item_average_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("item_average_label", new TableInfo.Column("item_average_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemEntity.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormStructurePageItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormStructurePageItemEntity = new HashSet<TableInfo.Index>(1);
        // The Index arguments are name, unique flag, columns and orders. It must match the CREATE
        // INDEX on id_pagina, non-unique and ascending.
        _indicesFormStructurePageItemEntity.add(new TableInfo.Index("index_FormStructurePageItemEntity_id_pagina", false, Arrays.asList("id_pagina"), Arrays.asList("ASC")));
        final TableInfo _infoFormStructurePageItemEntity = new TableInfo("FormStructurePageItemEntity", _columnsFormStructurePageItemEntity, _foreignKeysFormStructurePageItemEntity, _indicesFormStructurePageItemEntity);
        final TableInfo _existingFormStructurePageItemEntity = TableInfo.read(_db, "FormStructurePageItemEntity");
        if (!_infoFormStructurePageItemEntity.equals(_existingFormStructurePageItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormStructurePageItemEntity(pe.zaldeza.app.domain.model.FormStructurePageItemEntity).\n"
                  + " Expected:\n" + _infoFormStructurePageItemEntity + "\n"
                  + " Found:\n" + _existingFormStructurePageItemEntity);
        }
        // FormStructurePageItemOptionEntity is the only table expected to have a foreign key.
        final HashMap<String, TableInfo.Column> _columnsFormStructurePageItemOptionEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsFormStructurePageItemOptionEntity.put("id_item_seleccion_formularios", new TableInfo.Column("id_item_seleccion_formularios", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemOptionEntity.put("id_item_formulario", new TableInfo.Column("id_item_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemOptionEntity.put("id_formulario", new TableInfo.Column("id_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemOptionEntity.put("valor", new TableInfo.Column("valor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemOptionEntity.put("orden", new TableInfo.Column("orden", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemOptionEntity.put("activo", new TableInfo.Column("activo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemOptionEntity.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemOptionEntity.put("filter_seleccion_id", new TableInfo.Column("filter_seleccion_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageItemOptionEntity.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormStructurePageItemOptionEntity = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. Both actions are CASCADE, matching
        // the clause in createAllTables.
        _foreignKeysFormStructurePageItemOptionEntity.add(new TableInfo.ForeignKey("FormStructurePageItemEntity", "CASCADE", "CASCADE", Arrays.asList("id_item_formulario"), Arrays.asList("id_item_formulario")));
        final HashSet<TableInfo.Index> _indicesFormStructurePageItemOptionEntity = new HashSet<TableInfo.Index>(1);
        // Two-column index, with orders listed in the same sequence as the columns:
        // id_item_formulario first, then idUser.
        _indicesFormStructurePageItemOptionEntity.add(new TableInfo.Index("index_FormStructurePageItemOptionEntity_id_item_formulario_idUser", false, Arrays.asList("id_item_formulario","idUser"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoFormStructurePageItemOptionEntity = new TableInfo("FormStructurePageItemOptionEntity", _columnsFormStructurePageItemOptionEntity, _foreignKeysFormStructurePageItemOptionEntity, _indicesFormStructurePageItemOptionEntity);
        final TableInfo _existingFormStructurePageItemOptionEntity = TableInfo.read(_db, "FormStructurePageItemOptionEntity");
        if (!_infoFormStructurePageItemOptionEntity.equals(_existingFormStructurePageItemOptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormStructurePageItemOptionEntity(pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity).\n"
                  + " Expected:\n" + _infoFormStructurePageItemOptionEntity + "\n"
                  + " Found:\n" + _existingFormStructurePageItemOptionEntity);
        }
        // MyFormEntity has twenty expected columns, and its key is TEXT rather than INTEGER.
        final HashMap<String, TableInfo.Column> _columnsMyFormEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsMyFormEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("id_formulario", new TableInfo.Column("id_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("id_tenant", new TableInfo.Column("id_tenant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("id_user", new TableInfo.Column("id_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("id_sync", new TableInfo.Column("id_sync", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("pdf", new TableInfo.Column("pdf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("pdf_secure", new TableInfo.Column("pdf_secure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("pdf_secure_web", new TableInfo.Column("pdf_secure_web", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("titulo", new TableInfo.Column("titulo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("short_description", new TableInfo.Column("short_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("icono", new TableInfo.Column("icono", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("name_tenant", new TableInfo.Column("name_tenant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("compartir", new TableInfo.Column("compartir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("valueToShow", new TableInfo.Column("valueToShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormEntity.put("valueOptionToShow", new TableInfo.Column("valueOptionToShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyFormEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyFormEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyFormEntity = new TableInfo("MyFormEntity", _columnsMyFormEntity, _foreignKeysMyFormEntity, _indicesMyFormEntity);
        final TableInfo _existingMyFormEntity = TableInfo.read(_db, "MyFormEntity");
        if (!_infoMyFormEntity.equals(_existingMyFormEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyFormEntity(pe.zaldeza.app.domain.model.MyFormEntity).\n"
                  + " Expected:\n" + _infoMyFormEntity + "\n"
                  + " Found:\n" + _existingMyFormEntity);
        }
        // MyFormItemEntity has ten expected columns. Three of them are NOT NULL: id, position and
        // estado.
        final HashMap<String, TableInfo.Column> _columnsMyFormItemEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsMyFormItemEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("idFather", new TableInfo.Column("idFather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("id_my_form", new TableInfo.Column("id_my_form", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("id_pagina", new TableInfo.Column("id_pagina", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("id_item_formulario", new TableInfo.Column("id_item_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("tipo_campo", new TableInfo.Column("tipo_campo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // position is INTEGER with notNull=true, matching INTEGER NOT NULL in the CREATE TABLE.
        _columnsMyFormItemEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("estado", new TableInfo.Column("estado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("valueDescription", new TableInfo.Column("valueDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyFormItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyFormItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyFormItemEntity = new TableInfo("MyFormItemEntity", _columnsMyFormItemEntity, _foreignKeysMyFormItemEntity, _indicesMyFormItemEntity);
        final TableInfo _existingMyFormItemEntity = TableInfo.read(_db, "MyFormItemEntity");
        if (!_infoMyFormItemEntity.equals(_existingMyFormItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyFormItemEntity(pe.zaldeza.app.domain.model.MyFormItemEntity).\n"
                  + " Expected:\n" + _infoMyFormItemEntity + "\n"
                  + " Found:\n" + _existingMyFormItemEntity);
        }
        // MyFormItemMediaEntity has six expected columns, and id, uuid and uploaded are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMyFormItemMediaEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsMyFormItemMediaEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemMediaEntity.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemMediaEntity.put("id_my_form", new TableInfo.Column("id_my_form", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemMediaEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemMediaEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemMediaEntity.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyFormItemMediaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyFormItemMediaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyFormItemMediaEntity = new TableInfo("MyFormItemMediaEntity", _columnsMyFormItemMediaEntity, _foreignKeysMyFormItemMediaEntity, _indicesMyFormItemMediaEntity);
        final TableInfo _existingMyFormItemMediaEntity = TableInfo.read(_db, "MyFormItemMediaEntity");
        if (!_infoMyFormItemMediaEntity.equals(_existingMyFormItemMediaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyFormItemMediaEntity(pe.zaldeza.app.domain.model.MyFormItemMediaEntity).\n"
                  + " Expected:\n" + _infoMyFormItemMediaEntity + "\n"
                  + " Found:\n" + _existingMyFormItemMediaEntity);
        }
        // FormStructurePageOperationEntity has nine expected columns. TableInfo does not record
        // AUTOINCREMENT, so this integer key is described the same way as the autoincrement keys.
        final HashMap<String, TableInfo.Column> _columnsFormStructurePageOperationEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsFormStructurePageOperationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageOperationEntity.put("id_pagina", new TableInfo.Column("id_pagina", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageOperationEntity.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageOperationEntity.put("operador", new TableInfo.Column("operador", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageOperationEntity.put("condicion", new TableInfo.Column("condicion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageOperationEntity.put("condicion_valor", new TableInfo.Column("condicion_valor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageOperationEntity.put("restrictivo", new TableInfo.Column("restrictivo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageOperationEntity.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormStructurePageOperationEntity.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormStructurePageOperationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormStructurePageOperationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormStructurePageOperationEntity = new TableInfo("FormStructurePageOperationEntity", _columnsFormStructurePageOperationEntity, _foreignKeysFormStructurePageOperationEntity, _indicesFormStructurePageOperationEntity);
        final TableInfo _existingFormStructurePageOperationEntity = TableInfo.read(_db, "FormStructurePageOperationEntity");
        if (!_infoFormStructurePageOperationEntity.equals(_existingFormStructurePageOperationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormStructurePageOperationEntity(pe.zaldeza.app.domain.model.FormStructurePageOperationEntity).\n"
                  + " Expected:\n" + _infoFormStructurePageOperationEntity + "\n"
                  + " Found:\n" + _existingFormStructurePageOperationEntity);
        }
        // HtmlOffline has five expected columns, and its error message names a class from another
        // package than the other tables.
        final HashMap<String, TableInfo.Column> _columnsHtmlOffline = new HashMap<String, TableInfo.Column>(5);
        _columnsHtmlOffline.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlOffline.put("id_formulario", new TableInfo.Column("id_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlOffline.put("html_offline", new TableInfo.Column("html_offline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlOffline.put("html_offlineProcessed", new TableInfo.Column("html_offlineProcessed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlOffline.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHtmlOffline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHtmlOffline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHtmlOffline = new TableInfo("HtmlOffline", _columnsHtmlOffline, _foreignKeysHtmlOffline, _indicesHtmlOffline);
        final TableInfo _existingHtmlOffline = TableInfo.read(_db, "HtmlOffline");
        if (!_infoHtmlOffline.equals(_existingHtmlOffline)) {
          return new RoomOpenHelper.ValidationResult(false, "HtmlOffline(pe.zaldeza.app.data.entities.html.HtmlOffline).\n"
                  + " Expected:\n" + _infoHtmlOffline + "\n"
                  + " Found:\n" + _existingHtmlOffline);
        }
        // Reached only when all thirteen tables match, and the open then goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fb6c035d3a5231d6fe16bb5bfdb3b1c7", "e6660c6a0471b3696c81e2edbbb79d9a");
    // Uses the builder's context and database name. A null name gives an in-memory database from
    // the helper factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder chooses the SQLite implementation.
    // The helper it returns carries the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tracks changes to the thirteen listed tables. The names must match the CREATE TABLE names
  // exactly, or observers of a misspelled table are never notified.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no shadow tables are mapped and no views depend on these tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserEntity","TenantEntity","FormEntity","AreaEntity","FormStructureEntity","FormStructurePageEntity","FormStructurePageItemEntity","FormStructurePageItemOptionEntity","MyFormEntity","MyFormItemEntity","MyFormItemMediaEntity","FormStructurePageOperationEntity","HtmlOffline");
  }

  // Deletes every row of every table while keeping the schema, and then reclaims disk space. The
  // call blocks and may not run on the main thread.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Starts the transaction through the base class, so the invalidation tracker sees the
      // deletes when the transaction ends.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferred checks run only at commit. By then every table is empty, so no dangling
        // reference is left to fail the commit.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `TenantEntity`");
      _db.execSQL("DELETE FROM `FormEntity`");
      _db.execSQL("DELETE FROM `AreaEntity`");
      _db.execSQL("DELETE FROM `FormStructureEntity`");
      _db.execSQL("DELETE FROM `FormStructurePageEntity`");
      _db.execSQL("DELETE FROM `FormStructurePageItemEntity`");
      _db.execSQL("DELETE FROM `FormStructurePageItemOptionEntity`");
      _db.execSQL("DELETE FROM `MyFormEntity`");
      _db.execSQL("DELETE FROM `MyFormItemEntity`");
      _db.execSQL("DELETE FROM `MyFormItemMediaEntity`");
      _db.execSQL("DELETE FROM `FormStructurePageOperationEntity`");
      _db.execSQL("DELETE FROM `HtmlOffline`");
      // If any DELETE throws, this line is skipped, and endTransaction rolls back every delete
      // together.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on success and on failure, so foreign keys are always switched back
      // on for old API levels.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full WAL checkpoint so the deleted pages are moved into the main file. The cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables was called inside an outer
      // transaction, endTransaction above has not closed it, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports as needed. Room
  // checks this map against the converters supplied when the database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Database_Impl.getRequiredConverters());
    _typeConvertersMap.put(StructureDao.class, StructureDao_Database_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyFormDao.class, MyFormDao_Database_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, because no auto-migration specs are required here.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, since no auto-migrations are defined. Arrays.asList gives a fixed-size
  // list, so adding to the result throws UnsupportedOperationException.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked volatile read serves every call after the first.
  // Creation happens under synchronized(this), so at most one UserDao exists per database
  // instance, even when threads race.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have filled the field between
        // the first read and taking the monitor.
        if(_userDao == null) {
          _userDao = new UserDao_Database_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same double-checked pattern as userDao. The StructureDao is built with this database and then
  // cached for the life of the instance.
  @Override
  public StructureDao structureDao() {
    if (_structureDao != null) {
      return _structureDao;
    } else {
      synchronized(this) {
        if(_structureDao == null) {
          _structureDao = new StructureDao_Database_Impl(this);
        }
        return _structureDao;
      }
    }
  }

  // Same double-checked pattern. The lock is this object, which is shared by all three getters, so
  // creating one DAO briefly blocks callers of the other two that arrive before their own field is
  // filled.
  @Override
  public MyFormDao myFormDao() {
    if (_myFormDao != null) {
      return _myFormDao;
    } else {
      synchronized(this) {
        if(_myFormDao == null) {
          _myFormDao = new MyFormDao_Database_Impl(this);
        }
        return _myFormDao;
      }
    }
  }
}
