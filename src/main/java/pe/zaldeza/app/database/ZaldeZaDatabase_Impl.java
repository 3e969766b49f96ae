/*
 * Defines the thirteen-table SQLite schema behind ZaldeZaDatabase and connects it to Room's open,
 * create, migrate and validate lifecycle. createOpenHelper wraps an anonymous RoomOpenHelper
 * delegate. Its createAllTables, dropAllTables, onCreate, onOpen and onValidateSchema hooks run
 * when the file is first created, destructively reset, opened, or checked after a migration. The
 * same thirteen table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding or renaming a table means editing all
 * five together with the schema version and the identity string. The three DAO accessors each
 * lazily build one implementation that shares this database instance.
 */
package pe.zaldeza.app.database;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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
import pe.zaldeza.app.database.dao.MyFormDao_ZaldeZaDatabase_Impl;
import pe.zaldeza.app.database.dao.StructureDao;
import pe.zaldeza.app.database.dao.StructureDao_ZaldeZaDatabase_Impl;
import pe.zaldeza.app.database.dao.UserDao;
import pe.zaldeza.app.database.dao.UserDao_ZaldeZaDatabase_Impl;

/**
 * Concrete subclass that Room instantiates for the abstract ZaldeZaDatabase. It owns the open
 * helper, the invalidation tracker, and at most one instance of each DAO for as long as the
 * database object lives.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZaldeZaDatabase_Impl extends ZaldeZaDatabase {
  // Cached DAO, null until userDao is first called. It is volatile so that the unsynchronized null
  // check in userDao sees a fully constructed instance published by another thread inside the
  // synchronized block.
  private volatile UserDao _userDao;

  // Cached DAO for structureDao, lazily filled under the same double-checked locking scheme as
  // _userDao.
  private volatile StructureDao _structureDao;

  // Cached DAO for myFormDao, lazily filled under the same double-checked locking scheme as
  // _userDao.
  private volatile MyFormDao _myFormDao;

  // Called by RoomDatabase while it initialises, using the builder's configuration. The helper
  // returned here is what getOpenHelper later returns, and it opens the file only when a readable
  // or writable database is first requested. All schema work therefore happens then, through the
  // callback built below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(14) sets the schema version. When the stored version is lower, RoomOpenHelper looks
    // in config for migrations covering the gap (for example 13 to 14). If none exist and
    // destructive fallback is allowed, it calls dropAllTables and then createAllTables. The
    // trailing two strings are the identity string checked against room_master_table on every open
    // and an older form of it; a file whose stored value matches neither fails to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
      // Runs for a brand-new file and again after a destructive reset. IF NOT EXISTS keeps it from
      // failing on tables that already exist. Column types, nullability, keys and indices written
      // here must match onValidateSchema exactly, or the first validation after a migration
      // reports a mismatch.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite hand out ids above the largest ever used, so a deleted row's
        // id is not given to a later row. Every other UserEntity column is nullable TEXT, so
        // numeric-looking fields such as credits are stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_usuario` TEXT, `nombre` TEXT, `apellidos` TEXT, `email` TEXT, `imagen` TEXT, `nacionalidad` TEXT, `id_rol` TEXT, `credits` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TenantEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_tenant` TEXT, `nombre` TEXT, `id_pais` TEXT, `imagen` TEXT, `idUser` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FormEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_formulario` TEXT, `titulo` TEXT, `descripcion` TEXT, `estado` TEXT, `id_tenant` TEXT, `short_description` TEXT, `compartir` TEXT, `id_item_mostrar` TEXT, `ids_item_mostrar` TEXT, `mensaje_compartir` TEXT, `idUser` TEXT)");
        // AreaEntity is keyed by the local autoincrement idLocal, while id is a separate NOT NULL
        // integer with no unique constraint. Two rows may therefore carry the same id value, for
        // example the same area stored under two different idUser values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AreaEntity` (`idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `nombre` TEXT, `icono` TEXT, `estado` TEXT, `idUser` TEXT, `id_formulario` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FormStructureEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_formulario` TEXT, `titulo` TEXT, `comentarios` TEXT, `categoria` TEXT, `estado` TEXT, `id_tenant` TEXT, `tags` TEXT, `icono` TEXT, `imagen` TEXT, `idUser` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FormStructurePageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_formularios_paginas` TEXT, `id_formulario` TEXT, `orden` TEXT, `titulo` TEXT, `idUser` TEXT)");
        // This table is keyed by the TEXT column id_item_formulario, so callers must supply the
        // key. Being the primary key also gives it the uniqueness SQLite requires for the parent
        // side of the option table's foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FormStructurePageItemEntity` (`id_item_formulario` TEXT NOT NULL, `id_formulario` TEXT, `requerido` TEXT, `instrucciones` TEXT, `tipo_campo` TEXT, `orden` TEXT, `id_pagina` TEXT, `valor_defecto` TEXT, `url_api` TEXT, `item_id` TEXT, `item_ifttt_id` TEXT, `item_filter_id` TEXT, `ifttt` TEXT, `must_repeat` TEXT, `usar_lista` TEXT, `placeholder` TEXT, `video` TEXT, `show_count` TEXT, `item_count_label` TEXT, `item_sum_id` TEXT, `item_sum_label` TEXT, `item_average_id` TEXT, `item_average_label` TEXT, `idUser` TEXT, PRIMARY KEY(`id_item_formulario`))");
        // Non-unique index so that filtering items by id_pagina need not scan the whole table. Its
        // name, column and ordering must match the Index object built in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FormStructurePageItemEntity_id_pagina` ON `FormStructurePageItemEntity` (`id_pagina`)");
        // Options reference their item through id_item_formulario with CASCADE on update and
        // delete. Deleting an item removes its options, and changing an item's key rewrites
        // theirs, but only while foreign_keys is ON, which onOpen sets. The column is nullable,
        // and an option with a NULL id_item_formulario is never checked against the parent table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FormStructurePageItemOptionEntity` (`id_item_seleccion_formularios` TEXT NOT NULL, `id_item_formulario` TEXT, `id_formulario` TEXT, `valor` TEXT, `orden` TEXT, `activo` TEXT, `key` TEXT, `filter_seleccion_id` TEXT, `idUser` TEXT, PRIMARY KEY(`id_item_seleccion_formularios`), FOREIGN KEY(`id_item_formulario`) REFERENCES `FormStructurePageItemEntity`(`id_item_formulario`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Composite index led by id_item_formulario. It serves lookups by item, or by item and
        // user, and also gives the cascade from the parent table an index to find child rows with
        // instead of scanning.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FormStructurePageItemOptionEntity_id_item_formulario_idUser` ON `FormStructurePageItemOptionEntity` (`id_item_formulario`, `idUser`)");
        // MyFormEntity, MyFormItemEntity and MyFormItemMediaEntity use caller-supplied TEXT ids
        // and declare no foreign keys. Nothing in the schema ties items or media to their form,
        // and deleting a form leaves its items and media in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyFormEntity` (`id` TEXT NOT NULL, `id_formulario` TEXT, `id_tenant` TEXT, `status` TEXT, `start_date` TEXT, `end_date` TEXT, `id_user` TEXT, `id_sync` TEXT, `pdf` TEXT, `pdf_secure` TEXT, `pdf_secure_web` TEXT, `media` TEXT, `name` TEXT, `titulo` TEXT, `short_description` TEXT, `icono` TEXT, `name_tenant` TEXT, `compartir` TEXT, `valueToShow` TEXT, `valueOptionToShow` TEXT, PRIMARY KEY(`id`))");
        // position and estado are NOT NULL, so inserting an item whose estado is null fails with a
        // constraint error rather than storing NULL. idFather is a plain nullable TEXT column with
        // no constraint linking it to another row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyFormItemEntity` (`id` TEXT NOT NULL, `idFather` TEXT, `id_my_form` TEXT, `id_pagina` TEXT, `id_item_formulario` TEXT, `tipo_campo` TEXT, `position` INTEGER NOT NULL, `value` TEXT, `estado` TEXT NOT NULL, `valueDescription` TEXT, PRIMARY KEY(`id`))");
        // uuid and uploaded are NOT NULL, with uploaded stored as an integer. uuid has no unique
        // index, so two media rows may share the same uuid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyFormItemMediaEntity` (`id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `id_my_form` TEXT, `type` TEXT, `value` TEXT, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The INTEGER PRIMARY KEY here has no AUTOINCREMENT, so it is SQLite's rowid alias and an
        // id freed by a delete can be used again by a later row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FormStructurePageOperationEntity` (`id` INTEGER NOT NULL, `id_pagina` TEXT, `descripcion` TEXT, `operador` TEXT, `condicion` TEXT, `condicion_valor` TEXT, `restrictivo` TEXT, `items` TEXT, `idUser` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HtmlOffline` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_formulario` TEXT, `html_offline` TEXT, `html_offlineProcessed` TEXT, `idUser` TEXT)");
        // Bookkeeping table kept outside the entity list. dropAllTables, clearAllTables and the
        // invalidation tracker never touch it, so it survives destructive resets and data wipes.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps exactly one row. The stored string must equal the
        // first string passed to RoomOpenHelper above, or every later open fails the identity
        // check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb6c035d3a5231d6fe16bb5bfdb3b1c7')");
      }

      // Called on a destructive migration. It drops each entity table but leaves room_master_table
      // in place for createAllTables to overwrite. Builder callbacks then get
      // onDestructiveMigration so they can react to the lost data.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TenantEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FormEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AreaEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FormStructureEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FormStructurePageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FormStructurePageItemEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FormStructurePageItemOptionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MyFormEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MyFormItemEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MyFormItemMediaEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FormStructurePageOperationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `HtmlOffline`");
        // mCallbacks holds the callbacks added through the builder and is null when none were
        // added. The loop reads the size once and calls them in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs right after createAllTables on a new file, so builder callbacks can seed initial
      // rows. The destructive-reset path calls dropAllTables and createAllTables but not this
      // hook.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migrate step has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored first so that the invalidation tracker and the callbacks invoked below already
        // find the open database in place.
        mDatabase = db;
        // SQLite starts each connection with foreign keys off. This must run before any writes so
        // that the cascade from FormStructurePageItemEntity to its options is enforced.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracking state that InvalidationTracker uses to notice writes to the tables
        // listed in createInvalidationTracker, so observable queries can be re-run when those
        // tables change.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before migration SQL runs, removes any FTS content-sync triggers so they cannot interfere
      // with table changes made by the migrations.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is restored after migrating. The schema has no FTS tables, and the shadow-table
      // map in createInvalidationTracker is empty.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Called after migrations to confirm the file matches the entities. For each table in turn
      // it builds the expected TableInfo, reads the actual one with TableInfo.read and compares
      // the two. The first difference ends the check with a result carrying the table, its entity
      // class, and both descriptions; Room turns that into an error. Tables are checked in the
      // same order as createAllTables.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column(name, type, notNull, primaryKeyPosition, default, origin): primaryKeyPosition is
        // 1 for the single key column and 0 for all others. The map's initial size equals the
        // table's column count, nine here.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(9);
        // The key column is expected as INTEGER, not null, at key position 1, matching `id INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL` in createAllTables.
        _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("id_usuario", new TableInfo.Column("id_usuario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("apellidos", new TableInfo.Column("apellidos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("nacionalidad", new TableInfo.Column("nacionalidad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("id_rol", new TableInfo.Column("id_rol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("credits", new TableInfo.Column("credits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // UserEntity expects no foreign keys and no indices, so an extra foreign key or index
        // found in the file makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        // Reads the table as it exists in the file from SQLite's table, foreign-key and index
        // metadata.
        final TableInfo _existingUserEntity = TableInfo.read(db, "UserEntity");
        // equals compares the table name, columns, foreign keys and indices. Failing here returns
        // at once, so tables after UserEntity are not examined in this run.
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions side by side. This is where to look when a migration leaves a column with
          // the wrong type or nullability.
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(pe.zaldeza.app.domain.model.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        // TenantEntity: six columns, with id as the only not-null column and key at position 1.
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
        final TableInfo _existingTenantEntity = TableInfo.read(db, "TenantEntity");
        if (!_infoTenantEntity.equals(_existingTenantEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TenantEntity(pe.zaldeza.app.domain.model.TenantEntity).\n"
                  + " Expected:\n" + _infoTenantEntity + "\n"
                  + " Found:\n" + _existingTenantEntity);
        }
        // FormEntity: twelve columns. Only the autoincrement id is not null; the other eleven are
        // nullable TEXT.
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
        final TableInfo _existingFormEntity = TableInfo.read(db, "FormEntity");
        if (!_infoFormEntity.equals(_existingFormEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormEntity(pe.zaldeza.app.domain.model.FormEntity).\n"
                  + " Expected:\n" + _infoFormEntity + "\n"
                  + " Found:\n" + _existingFormEntity);
        }
        // AreaEntity is the one table whose key column is not the column named id.
        final HashMap<String, TableInfo.Column> _columnsAreaEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsAreaEntity.put("idLocal", new TableInfo.Column("idLocal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // id is expected as not null but outside the key, with position 0. If a migration added it
        // as a nullable INTEGER, TableInfo.read would report notNull false and validation would
        // fail on this table.
        _columnsAreaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("icono", new TableInfo.Column("icono", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("estado", new TableInfo.Column("estado", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("id_formulario", new TableInfo.Column("id_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaEntity = new TableInfo("AreaEntity", _columnsAreaEntity, _foreignKeysAreaEntity, _indicesAreaEntity);
        final TableInfo _existingAreaEntity = TableInfo.read(db, "AreaEntity");
        if (!_infoAreaEntity.equals(_existingAreaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AreaEntity(pe.zaldeza.app.domain.model.AreaEntity).\n"
                  + " Expected:\n" + _infoAreaEntity + "\n"
                  + " Found:\n" + _existingAreaEntity);
        }
        // FormStructureEntity: eleven columns, with only id not null.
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
        final TableInfo _existingFormStructureEntity = TableInfo.read(db, "FormStructureEntity");
        if (!_infoFormStructureEntity.equals(_existingFormStructureEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormStructureEntity(pe.zaldeza.app.domain.model.FormStructureEntity).\n"
                  + " Expected:\n" + _infoFormStructureEntity + "\n"
                  + " Found:\n" + _existingFormStructureEntity);
        }
        // FormStructurePageEntity: six columns, and orden is expected as TEXT, not as an integer.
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
        final TableInfo _existingFormStructurePageEntity = TableInfo.read(db, "FormStructurePageEntity");
        if (!_infoFormStructurePageEntity.equals(_existingFormStructurePageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormStructurePageEntity(pe.zaldeza.app.domain.model.FormStructurePageEntity).\n"
                  + " Expected:\n" + _infoFormStructurePageEntity + "\n"
                  + " Found:\n" + _existingFormStructurePageEntity);
        }
        // FormStructurePageItemEntity has 24 columns, the largest table here, so the map is sized
        // to 24.
        final HashMap<String, TableInfo.Column> _columnsFormStructurePageItemEntity = new HashMap<String, TableInfo.Column>(24);
        // The TEXT key is expected as not null at position 1, matching `TEXT NOT NULL` together
        // with `PRIMARY KEY(id_item_formulario)` in createAllTables.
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
        // This is the only table here, besides the option table, whose index set is not empty.
        final HashSet<TableInfo.Index> _indicesFormStructurePageItemEntity = new HashSet<TableInfo.Index>(1);
        // Index(name, unique, columns, orders) describes the single non-unique ascending index on
        // id_pagina. Its uniqueness, columns and ordering must agree with the CREATE INDEX
        // statement.
        _indicesFormStructurePageItemEntity.add(new TableInfo.Index("index_FormStructurePageItemEntity_id_pagina", false, Arrays.asList("id_pagina"), Arrays.asList("ASC")));
        final TableInfo _infoFormStructurePageItemEntity = new TableInfo("FormStructurePageItemEntity", _columnsFormStructurePageItemEntity, _foreignKeysFormStructurePageItemEntity, _indicesFormStructurePageItemEntity);
        final TableInfo _existingFormStructurePageItemEntity = TableInfo.read(db, "FormStructurePageItemEntity");
        if (!_infoFormStructurePageItemEntity.equals(_existingFormStructurePageItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormStructurePageItemEntity(pe.zaldeza.app.domain.model.FormStructurePageItemEntity).\n"
                  + " Expected:\n" + _infoFormStructurePageItemEntity + "\n"
                  + " Found:\n" + _existingFormStructurePageItemEntity);
        }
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
        // The option table is the only one with a foreign key, so its set is sized to one.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormStructurePageItemOptionEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey(referenceTable, onDelete, onUpdate, columns, referenceColumns): both actions
        // are CASCADE, and the single column pair maps id_item_formulario to the same-named key of
        // FormStructurePageItemEntity.
        _foreignKeysFormStructurePageItemOptionEntity.add(new TableInfo.ForeignKey("FormStructurePageItemEntity", "CASCADE", "CASCADE", Arrays.asList("id_item_formulario"), Arrays.asList("id_item_formulario")));
        final HashSet<TableInfo.Index> _indicesFormStructurePageItemOptionEntity = new HashSet<TableInfo.Index>(1);
        // Column order matters for this index: (id_item_formulario, idUser), both ascending.
        // Declaring them in the reverse order would not match the index read from the file.
        _indicesFormStructurePageItemOptionEntity.add(new TableInfo.Index("index_FormStructurePageItemOptionEntity_id_item_formulario_idUser", false, Arrays.asList("id_item_formulario", "idUser"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoFormStructurePageItemOptionEntity = new TableInfo("FormStructurePageItemOptionEntity", _columnsFormStructurePageItemOptionEntity, _foreignKeysFormStructurePageItemOptionEntity, _indicesFormStructurePageItemOptionEntity);
        final TableInfo _existingFormStructurePageItemOptionEntity = TableInfo.read(db, "FormStructurePageItemOptionEntity");
        if (!_infoFormStructurePageItemOptionEntity.equals(_existingFormStructurePageItemOptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormStructurePageItemOptionEntity(pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity).\n"
                  + " Expected:\n" + _infoFormStructurePageItemOptionEntity + "\n"
                  + " Found:\n" + _existingFormStructurePageItemOptionEntity);
        }
        // MyFormEntity: twenty columns, keyed by a TEXT id. Every other column is nullable TEXT,
        // including the date columns start_date and end_date.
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
        final TableInfo _existingMyFormEntity = TableInfo.read(db, "MyFormEntity");
        if (!_infoMyFormEntity.equals(_existingMyFormEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyFormEntity(pe.zaldeza.app.domain.model.MyFormEntity).\n"
                  + " Expected:\n" + _infoMyFormEntity + "\n"
                  + " Found:\n" + _existingMyFormEntity);
        }
        // MyFormItemEntity: ten columns. Besides the key, position (INTEGER) and estado (TEXT) are
        // the not-null ones.
        final HashMap<String, TableInfo.Column> _columnsMyFormItemEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsMyFormItemEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("idFather", new TableInfo.Column("idFather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("id_my_form", new TableInfo.Column("id_my_form", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("id_pagina", new TableInfo.Column("id_pagina", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("id_item_formulario", new TableInfo.Column("id_item_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("tipo_campo", new TableInfo.Column("tipo_campo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("estado", new TableInfo.Column("estado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFormItemEntity.put("valueDescription", new TableInfo.Column("valueDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyFormItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyFormItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyFormItemEntity = new TableInfo("MyFormItemEntity", _columnsMyFormItemEntity, _foreignKeysMyFormItemEntity, _indicesMyFormItemEntity);
        final TableInfo _existingMyFormItemEntity = TableInfo.read(db, "MyFormItemEntity");
        if (!_infoMyFormItemEntity.equals(_existingMyFormItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyFormItemEntity(pe.zaldeza.app.domain.model.MyFormItemEntity).\n"
                  + " Expected:\n" + _infoMyFormItemEntity + "\n"
                  + " Found:\n" + _existingMyFormItemEntity);
        }
        // MyFormItemMediaEntity: six columns, with uuid and uploaded expected as not null
        // alongside the TEXT key.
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
        final TableInfo _existingMyFormItemMediaEntity = TableInfo.read(db, "MyFormItemMediaEntity");
        if (!_infoMyFormItemMediaEntity.equals(_existingMyFormItemMediaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyFormItemMediaEntity(pe.zaldeza.app.domain.model.MyFormItemMediaEntity).\n"
                  + " Expected:\n" + _infoMyFormItemMediaEntity + "\n"
                  + " Found:\n" + _existingMyFormItemMediaEntity);
        }
        // TableInfo.Column records no autoincrement flag. This check therefore cannot tell this
        // table's plain INTEGER key apart from the AUTOINCREMENT keys of the other tables.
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
        final TableInfo _existingFormStructurePageOperationEntity = TableInfo.read(db, "FormStructurePageOperationEntity");
        if (!_infoFormStructurePageOperationEntity.equals(_existingFormStructurePageOperationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FormStructurePageOperationEntity(pe.zaldeza.app.domain.model.FormStructurePageOperationEntity).\n"
                  + " Expected:\n" + _infoFormStructurePageOperationEntity + "\n"
                  + " Found:\n" + _existingFormStructurePageOperationEntity);
        }
        // HtmlOffline is the last table checked; its entity class sits in a different package from
        // the others, as the message below shows.
        final HashMap<String, TableInfo.Column> _columnsHtmlOffline = new HashMap<String, TableInfo.Column>(5);
        _columnsHtmlOffline.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlOffline.put("id_formulario", new TableInfo.Column("id_formulario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlOffline.put("html_offline", new TableInfo.Column("html_offline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlOffline.put("html_offlineProcessed", new TableInfo.Column("html_offlineProcessed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlOffline.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHtmlOffline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHtmlOffline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHtmlOffline = new TableInfo("HtmlOffline", _columnsHtmlOffline, _foreignKeysHtmlOffline, _indicesHtmlOffline);
        final TableInfo _existingHtmlOffline = TableInfo.read(db, "HtmlOffline");
        if (!_infoHtmlOffline.equals(_existingHtmlOffline)) {
          return new RoomOpenHelper.ValidationResult(false, "HtmlOffline(pe.zaldeza.app.data.entities.html.HtmlOffline).\n"
                  + " Expected:\n" + _infoHtmlOffline + "\n"
                  + " Found:\n" + _existingHtmlOffline);
        }
        // Reached only when all thirteen tables matched. A true result lets the open continue, and
        // the caller then records the identity string for the upgraded file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fb6c035d3a5231d6fe16bb5bfdb3b1c7", "e6660c6a0471b3696c81e2edbbb79d9a");
    // Passes the callback into the lower-level configuration. config.name is the database name
    // given to the builder, and config.sqliteOpenHelperFactory builds the helper that will invoke
    // the callback when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the tracker which tables observers may watch. A table missing from this list never
  // causes observable queries on it to be re-run.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table is an FTS shadow of another, and no views need mapping onto
    // their underlying tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserEntity","TenantEntity","FormEntity","AreaEntity","FormStructureEntity","FormStructurePageEntity","FormStructurePageItemEntity","FormStructurePageItemOptionEntity","MyFormEntity","MyFormItemEntity","MyFormItemMediaEntity","FormStructurePageOperationEntity","HtmlOffline");
  }

  // Empties every entity table but keeps the schema, then checkpoints and compacts the file.
  // room_master_table is not cleared, so the file still passes the identity check on the next
  // open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 (LOLLIPOP) foreign-key checks are deferred to commit inside the transaction.
    // Below that, enforcement is switched off around the whole operation instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // SQLite ignores a foreign_keys change inside a transaction, so it must be switched off
        // before beginTransaction.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys postpones constraint checks until commit and switches itself off when
        // the transaction ends, so finally needs no matching reset.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // All thirteen deletes share one transaction. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every delete made so
      // far.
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
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws; it commits only if the transaction was marked successful
      // and otherwise rolls back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older devices so that later writes on this connection are
        // checked again.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies write-ahead-log content back into the main file. The cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when the caller still has one open,
      // for example when clearAllTables is called from within an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. Room checks
  // these against the converters supplied to the builder when the database is initialised.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_ZaldeZaDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(StructureDao.class, StructureDao_ZaldeZaDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyFormDao.class, MyFormDao_ZaldeZaDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations are declared, so no spec classes are required. Upgrades depend on
  // migrations or destructive fallback configured on the builder.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so the version gap up to 14 is never bridged automatically.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unsynchronized read returns the cached DAO quickly.
  // Otherwise the null check is repeated while holding the lock on this database, so two threads
  // racing here still create only one UserDao_ZaldeZaDatabase_Impl.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_ZaldeZaDatabase_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same double-checked locking as userDao, so at most one StructureDao implementation exists per
  // database instance.
  @Override
  public StructureDao structureDao() {
    if (_structureDao != null) {
      return _structureDao;
    } else {
      synchronized(this) {
        if(_structureDao == null) {
          _structureDao = new StructureDao_ZaldeZaDatabase_Impl(this);
        }
        return _structureDao;
      }
    }
  }

  // Same double-checked locking as userDao, so at most one MyFormDao implementation exists per
  // database instance.
  @Override
  public MyFormDao myFormDao() {
    if (_myFormDao != null) {
      return _myFormDao;
    } else {
      synchronized(this) {
        if(_myFormDao == null) {
          _myFormDao = new MyFormDao_ZaldeZaDatabase_Impl(this);
        }
        return _myFormDao;
      }
    }
  }
}
