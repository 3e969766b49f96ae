/*
 * Checks the structure and filled-form DAO queries on an in-memory Room database opened before and
 * closed after every test, with main-thread queries allowed so tests call DAOs directly. One test
 * stores a page's items, an option and an area, then reads the page back as top-level items with
 * their child items and options. The other stores a filled form with items and media and checks
 * parent and child item lookups, which media are still to upload, marking media uploaded, and the
 * year and month filter on the form's start date.
 */
package pe.zaldeza.app.database

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pe.zaldeza.app.domain.model.AreaEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.domain.model.MyFormItemMediaEntity

/**
 * The DAOs through Room's generated implementations, on an in-memory database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoTest {

    /**
     * Set in open before every test and closed in close after it.
     */
    private lateinit var db: ZaldeZaDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZaldeZaDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun downloadedStructureReadsBackAsTopLevelItemsWithSonsOptionsAndArea() = runBlocking {
        val dao = db.structureDao()
        dao.insertArea(AreaEntity(id = 5, nombre = "Ventas", idUser = "u1", id_formulario = "F1"))
        // Items 10 and 12 have item_id "-1" and come back as top-level; item 11 has item_id "10"
        // and comes back as a son of item 10.
        dao.insertFormStructurePageItem(listOf(
            FormStructurePageItemEntity("10", "F1", tipo_campo = "8", orden = "1", id_pagina = "100", item_id = "-1", idUser = "u1"),
            FormStructurePageItemEntity("11", "F1", tipo_campo = "1", orden = "1", id_pagina = "100", item_id = "10", idUser = "u1"),
            FormStructurePageItemEntity("12", "F1", tipo_campo = "2", orden = "2", id_pagina = "100", item_id = "-1", idUser = "u1")))
        // The option belongs to item 12 through its second field and carries the key K1.
        dao.insertFormStructurePageItemOption(listOf(
            FormStructurePageItemOptionEntity("o1", "12", "F1", "Uno", "1", "1", "K1", null, "u1")))

        val page = dao.getFormStructurePageItemWithSonsWrapper("u1", "100")
        assertEquals(listOf("10", "12"), page.map { it.formStructurePageItem.id_item_formulario })
        assertEquals(listOf("11"), page[0].sons.map { it.id_item_formulario })
        assertEquals(listOf("o1"), page[1].options.map { it.id_item_seleccion_formularios })
        assertEquals("o1", dao.getOneFormStructurePageItemOption("u1", "K1", "12")?.id_item_seleccion_formularios)
        // An unknown key gives null rather than an exception.
        assertNull(dao.getOneFormStructurePageItemOption("u1", "K2", "12"))
        assertEquals("Ventas", dao.getAreaSuspend("u1", "F1")?.nombre)
    }

    @Test
    fun filledFormKeepsItsCardChildrenApartAndListsOnlyMediaStillToUpload() = runBlocking {
        val dao = db.myFormDao()
        dao.insertMyFormSuspend(MyFormEntity("F", "F1", "t1", "2", "03/12/2026 10:00", id_user = "u1"))
        // Items a and k have no father, while s names k as its father; a holds an image path.
        dao.insertMyFormItemSuspend(listOf(
            MyFormItemEntity("a", null, "F", "100", "12", "3", value = "/p/a.png"),
            MyFormItemEntity("k", null, "F", "100", "10", "-1"),
            MyFormItemEntity("s", "k", "F", "100", "11", "1", value = "hola")))
        // m1 is pending for form F, m2 is already uploaded, and m3 belongs to another form, G.
        dao.insertMyFormItemMediaEntitySuspend(
            MyFormItemMediaEntity("m1", "a", "F", "3", "/p/a.png", false),
            MyFormItemMediaEntity("m2", "a", "F", "3", "/p/b.png", true),
            MyFormItemMediaEntity("m3", "x", "G", "3", "/p/c.png", false))

        // Sorted before comparing, since only membership is checked here.
        assertEquals(listOf("a", "k"), dao.getMyFormItemsOnlyFather("F").map { it.id }.sorted())
        assertEquals(listOf("s"), dao.getArrayMyFormItemOnlySon("k").map { it.id })
        // Only m1 is listed: m2 is excluded as uploaded and m3 as another form's.
        assertEquals(listOf("m1"), dao.getArrayMyFormItemMediaSuspend("F").map { it.id })
        // The single pending media is marked uploaded and saved, after which the sync lookup finds
        // none and returns null.
        dao.updatetMyFormItemMediaEntity(dao.getMyFormItemMediaForSync("F")!!.apply { uploaded = true })
        assertNull(dao.getMyFormItemMediaForSync("F"))
        // The dashboard's period filter: the form started in December 2026
        assertNotNull(dao.getMyForms("u1", "t1", listOf("2"), "2026", "12").singleOrNull())
        // With month 11, the same form is not returned.
        assertEquals(0, dao.getMyForms("u1", "t1", listOf("2"), "2026", "11").size)
    }
}
