/*
 * Unscoped Hilt provider, so every injection point gets a new RecordRepository built with the
 * application context.
 */
package pe.zaldeza.app.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import pe.zaldeza.app.data.repository.RecordRepository

@Module
@InstallIn(SingletonComponent::class)
object RecordAudioModule {

    @Provides
    fun provideRecorderRepository(
        @ApplicationContext context: Context
    ): RecordRepository {
        return RecordRepository(context)
    }
}
