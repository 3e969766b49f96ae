/*
 * Keeps the generic type ArrayList<MyFormItemEntity> at runtime so Gson can deserialize item
 * lists.
 */
package pe.zaldeza.app.database.viewmodel

import com.google.gson.reflect.TypeToken
import pe.zaldeza.app.domain.model.MyFormItemEntity
import java.util.ArrayList

class MyFormItemEntityListTypeToken: TypeToken<ArrayList<MyFormItemEntity>>()
