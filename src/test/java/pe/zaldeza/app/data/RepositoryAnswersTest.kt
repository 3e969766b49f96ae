/*
 * Builds the app's Retrofit stack from NetworkModule and an in-memory Room database, then calls
 * LoginEzFormRepository and UploadEzFormRepository and checks the last value each returned Flow
 * emits. Checks cover the Status, the message or error body, and what was written to
 * AppPreferences and the database. Repositories in a test share that one database, so a login
 * stores the user and token that later calls in the same test depend on. The database is closed
 * after each test.
 */
package pe.zaldeza.app.data

import androidx.room.Room
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.zaldeza.app.AppDriver
import pe.zaldeza.app.data.entities.general.ResultEZForm.Status
import pe.zaldeza.app.data.remote.UploadEzFormRemoteDataSource
import pe.zaldeza.app.data.remote.login.LoginRemoteDataSourceImpl
import pe.zaldeza.app.data.remote.notification.NotificationRemoteDataSourceImpl
import pe.zaldeza.app.data.repository.LoginEzFormRepository
import pe.zaldeza.app.data.repository.UploadEzFormRepository
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.di.NetworkModule
import pe.zaldeza.app.domain.ro.request.LoginRequest
import pe.zaldeza.app.rest.repository.LoginRepository
import pe.zaldeza.app.util.AppPreferences
import java.util.UUID

/**
 * The repositories' handling of the server's answers, over the app's own Retrofit/OkHttp stack
 * (NetworkModule) against the server replacement.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryAnswersTest {

    /**
     * Built the same way NetworkModule provides it, logging interceptor included.
     */
    private val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(NetworkModule.provideHTTPLoggingInterceptor()))
    /**
     * allowMainThreadQueries lets assertions call DAOs straight from the test thread; JUnit makes
     * a new instance per test, so each test gets its own database.
     */
    private val db = Room.inMemoryDatabaseBuilder(AppDriver.app, ZaldeZaDatabase::class.java).allowMainThreadQueries().build()
    private val login = LoginEzFormRepository(LoginRemoteDataSourceImpl(retrofit), NotificationRemoteDataSourceImpl(retrofit),
        db.myFormDao(), db.userDao(), db.structureDao(), db)

    @After
    fun close() = db.close()

    @Test
    fun loginAnswersSuccessSessionInvalidWithTheMessageAndTheErrorBody() = runBlocking {
        // Empty credentials give ERROR carrying the 400 answer's body text.
        val empty = login.login(LoginRequest("", "")).last()
        assertEquals(Status.ERROR, empty.status)
        assertEquals("Ingrese su correo y su contraseña.", empty.error!!.body)
        assertEquals(400, empty.error!!.httpCode)

        // A wrong password maps to SESSION_INVALID with the server's message, and the token is
        // left as an empty string.
        val wrong = login.login(LoginRequest("jorge.quispe@andina.example", "nope")).last()
        assertEquals(Status.SESSION_INVALID, wrong.status)
        assertEquals("Correo o contraseña incorrectos.", wrong.message)
        assertEquals("", AppPreferences.USER_TOKEN)

        val ok = login.login(LoginRequest("jorge.quispe@andina.example", "Quispe#2024")).last()
        assertEquals(Status.SUCCESS, ok.status)
        assertEquals("102", AppPreferences.USER_ID)
        assertEquals(ok.data!!.access_token, AppPreferences.USER_TOKEN)
        assertEquals("Jorge", db.userDao().getUser("102")!!.nombre)
    }

    @Test
    fun aBadTokenIsASessionInvalidAndANotCreatedFormIsASuccessWithoutData() = runBlocking {
        login.login(LoginRequest("jorge.quispe@andina.example", "Quispe#2024")).last()
        val upload = UploadEzFormRepository(UploadEzFormRemoteDataSource(retrofit), db.myFormDao())
        // A random id the server has never seen still gives SUCCESS, only with null data.
        val verify = upload.getVerifyUploadForm(UUID.randomUUID().toString()).last()
        assertEquals(Status.SUCCESS, verify.status)
        assertNull(verify.data)

        // Overwriting the token makes the fetch fail as SESSION_INVALID, and no forms are stored
        // for the user.
        AppPreferences.USER_TOKEN = "expired"
        val forms = login.fetchAllForms().last()
        assertEquals(Status.SESSION_INVALID, forms.status)
        assertEquals("Su sesión no es válida o expiró. Inicie sesión nuevamente.", forms.message)
        assertEquals(0, db.structureDao().getForms("102").size)
    }

    @Test
    fun bothFormsFetchesStoreThePagesItems() = runBlocking {
        // Counts the page items straight from the table with SQL; use closes the cursor.
        fun items() = db.query("select count(*) from formstructurepageitementity", null).use { it.moveToFirst(); it.getInt(0) }
        login.login(LoginRequest("jorge.quispe@andina.example", "Quispe#2024")).last()
        login.fetchAllForms().last()
        val stored = items()
        assertTrue(stored > 0)
        // The second fetch path runs on the same data; an unchanged count shows it added no
        // duplicate page items.
        LoginRepository(db).fetchAllForms()
        assertEquals(stored, items())
    }
}
